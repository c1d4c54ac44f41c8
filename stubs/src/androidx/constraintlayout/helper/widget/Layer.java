// Stand-in for AndroidX ConstraintLayout's Layer, which the app's bindings hold and whose click
// listener and background the screens set. Google's Maven repository is unreachable here and only
// androidx.annotation is on Maven Central. The layouts size and place it over the views it groups, so
// a plain view takes the clicks and shows the background.
package androidx.constraintlayout.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Layer extends View {
  public Layer(Context context) {
    super(context);
  }

  public Layer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Layer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
