// Stand-in for AndroidX RecyclerView's DividerItemDecoration. Google's Maven repository is
// unreachable here and only androidx.annotation is on Maven Central. The app reads only its
// orientation constants (for WhiteFullLineDividerDecoration), which equal LinearLayout's.
package androidx.recyclerview.widget;

import android.widget.LinearLayout;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
  public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
  public static final int VERTICAL = LinearLayout.VERTICAL;
}
