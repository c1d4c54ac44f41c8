// Stand-in for AndroidX ConstraintLayout's Guideline, a view type in the app's bindings. Google's
// Maven repository is unreachable here and only androidx.annotation is on Maven Central. The layouts
// place views without constraints, so a guideline is a plain view that shows nothing.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {
  public Guideline(Context context) {
    super(context);
  }

  public Guideline(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Guideline(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
