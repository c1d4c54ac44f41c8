// Stand-in for AndroidX RecyclerView's LinearLayoutManager: a list's orientation and order, which
// RecyclerView reads when it lays out its rows. Google's Maven repository is unreachable here and
// only androidx.annotation is on Maven Central.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
  public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
  public static final int VERTICAL = RecyclerView.VERTICAL;

  private final int orientation;
  private final boolean reverseLayout;

  public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    if (orientation != HORIZONTAL && orientation != VERTICAL) {
      throw new IllegalArgumentException("invalid orientation:" + orientation);
    }
    this.orientation = orientation;
    this.reverseLayout = reverseLayout;
  }

  public int getOrientation() {
    return orientation;
  }

  public boolean getReverseLayout() {
    return reverseLayout;
  }
}
