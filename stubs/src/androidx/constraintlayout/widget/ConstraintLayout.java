// Stand-in for AndroidX ConstraintLayout, the root and container type of the app's layouts and
// bindings. Google's Maven repository is unreachable here and only androidx.annotation is on Maven
// Central. The layouts use no constraint attributes, so a FrameLayout holds their children.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
  public ConstraintLayout(Context context) {
    super(context);
  }

  public ConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
