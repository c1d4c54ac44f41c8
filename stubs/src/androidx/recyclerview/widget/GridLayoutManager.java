// Stand-in for AndroidX RecyclerView's GridLayoutManager: the number of rows put side by side across
// the list's orientation, which RecyclerView reads when it lays out its rows. Google's Maven
// repository is unreachable here and only androidx.annotation is on Maven Central.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
  private final int spanCount;

  public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
    if (spanCount < 1) {
      throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
    }
    this.spanCount = spanCount;
  }

  public int getSpanCount() {
    return spanCount;
  }
}
