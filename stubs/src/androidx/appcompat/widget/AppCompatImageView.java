// Stand-in for AndroidX AppCompat's AppCompatImageView, the base of widget/PorterImageView. Google's
// Maven repository is unreachable here and only androidx.annotation is on Maven Central; the
// framework ImageView does what the subclass asks of it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AppCompatImageView extends ImageView {
  public AppCompatImageView(Context context) {
    super(context);
  }

  public AppCompatImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AppCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
