// Stand-in for AndroidX RecyclerView (with its Adapter, ViewHolder, ItemDecoration, LayoutManager,
// State and LayoutParams), the list view of the app's screens. Google's Maven repository is
// unreachable here and only androidx.annotation is on Maven Central. It keeps one row per item: when
// an adapter is set or reports a change, each position gets a holder (an old one of the same view
// type is reused) that the adapter binds, and the rows are laid out in the layout manager's spans
// with the decorations' offsets around them. It does not scroll or recycle off-screen rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * Lays out every adapter item by itself, picking the layout from the layout manager's class
 * instead of asking the manager to place the rows, as RecyclerView does. onMeasure stores each
 * line's starting offset in lineStarts, and onLayout places the rows from those offsets, so a
 * measure pass must come before each layout.
 */
public class RecyclerView extends ViewGroup {
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;
  public static final int NO_POSITION = -1;

  private final List<ItemDecoration> decorations = new ArrayList<>();
  private final State state = new State();
  private final Rect offsets = new Rect();
  private Adapter adapter;
  private LayoutManager layoutManager;
  private int[] lineStarts = new int[0];

  public RecyclerView(Context context) {
    super(context);
  }

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public Adapter getAdapter() {
    return adapter;
  }

  public void setAdapter(Adapter adapter) {
    if (this.adapter != null) {
      this.adapter.views.remove(this);
    }
    this.adapter = adapter;
    if (adapter != null) {
      adapter.views.add(this);
    }
    // Creates and binds a row for every item at once. RecyclerView binds only the rows that fit,
    // and only in its next layout pass.
    fillRows();
  }

  public LayoutManager getLayoutManager() {
    return layoutManager;
  }

  public void setLayoutManager(LayoutManager layoutManager) {
    this.layoutManager = layoutManager;
    requestLayout();
  }

  public void addItemDecoration(ItemDecoration decoration) {
    decorations.add(decoration);
    requestLayout();
    invalidate();
  }

  /** The position of the item that the given row shows, or NO_POSITION. */
  public int getChildAdapterPosition(View child) {
    ViewHolder holder = holderOf(child);
    return holder == null ? NO_POSITION : holder.position;
  }

  private static ViewHolder holderOf(View child) {
    ViewGroup.LayoutParams params = child.getLayoutParams();
    return params instanceof LayoutParams ? ((LayoutParams) params).holder : null;
  }

  @SuppressWarnings("unchecked")
  private void fillRows() {
    List<ViewHolder> old = new ArrayList<>();
    for (int i = 0; i < getChildCount(); i++) {
      ViewHolder holder = holderOf(getChildAt(i));
      if (holder != null) {
        old.add(holder);
      }
    }
    removeAllViews();
    int count = adapter == null ? 0 : adapter.getItemCount();
    state.itemCount = count;
    for (int position = 0; position < count; position++) {
      int viewType = adapter.getItemViewType(position);
      ViewHolder holder = null;
      for (int i = 0; i < old.size(); i++) {
        if (old.get(i).viewType == viewType) {
          holder = old.remove(i);
          break;
        }
      }
      if (holder == null) {
        holder = adapter.onCreateViewHolder(this, viewType);
        holder.viewType = viewType;
      }
      holder.position = position;
      adapter.onBindViewHolder(holder, position);
      LayoutParams params = (LayoutParams) generateLayoutParams(holder.itemView.getLayoutParams());
      params.holder = holder;
      addView(holder.itemView, params);
    }
    requestLayout();
    invalidate();
  }

  private int spans() {
    return layoutManager instanceof GridLayoutManager
        ? Math.max(1, ((GridLayoutManager) layoutManager).getSpanCount()) : 1;
  }

  private boolean vertical() {
    // With no layout manager, or one that is not a LinearLayoutManager, the rows are laid out as a
    // vertical list. RecyclerView lays out no rows at all while no layout manager is set.
    return !(layoutManager instanceof LinearLayoutManager)
        || ((LinearLayoutManager) layoutManager).getOrientation() == VERTICAL;
  }

  private View rowAt(int slot) {
    boolean reverse = layoutManager instanceof LinearLayoutManager
        && ((LinearLayoutManager) layoutManager).getReverseLayout();
    return getChildAt(reverse ? getChildCount() - 1 - slot : slot);
  }

  /**
   * Rows are cells of a grid: along the orientation line after line, across it {@link #spans()}
   * cells of equal size. Each row's cell is its size plus margins plus the decorations' offsets.
   */
  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    boolean vertical = vertical();
    int spans = spans();
    int acrossSpec = vertical ? widthSpec : heightSpec;
    int acrossPadding = vertical ? getPaddingLeft() + getPaddingRight()
        : getPaddingTop() + getPaddingBottom();
    int alongPadding = vertical ? getPaddingTop() + getPaddingBottom()
        : getPaddingLeft() + getPaddingRight();
    boolean bounded = MeasureSpec.getMode(acrossSpec) != MeasureSpec.UNSPECIFIED;
    int cell = Math.max(0, MeasureSpec.getSize(acrossSpec) - acrossPadding) / spans;
    int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    int count = getChildCount();
    lineStarts = new int[(count + spans - 1) / spans + 1];
    int widest = 0;
    for (int slot = 0; slot < count; slot++) {
      View child = rowAt(slot);
      LayoutParams params = (LayoutParams) child.getLayoutParams();
      params.insets.setEmpty();
      for (ItemDecoration decoration : decorations) {
        offsets.setEmpty();
        decoration.getItemOffsets(offsets, child, this, state);
        params.insets.left += offsets.left;
        params.insets.top += offsets.top;
        params.insets.right += offsets.right;
        params.insets.bottom += offsets.bottom;
      }
      int usedX = params.insets.left + params.insets.right + params.leftMargin + params.rightMargin;
      int usedY = params.insets.top + params.insets.bottom + params.topMargin + params.bottomMargin;
      int cellSpec = bounded ? MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY) : free;
      child.measure(
          getChildMeasureSpec(vertical ? cellSpec : free, usedX, params.width),
          getChildMeasureSpec(vertical ? free : cellSpec, usedY, params.height));
      int along = vertical ? child.getMeasuredHeight() + usedY : child.getMeasuredWidth() + usedX;
      int across = vertical ? child.getMeasuredWidth() + usedX : child.getMeasuredHeight() + usedY;
      int line = slot / spans + 1;
      lineStarts[line] = Math.max(lineStarts[line], along);
      widest = Math.max(widest, across);
    }
    for (int line = 1; line < lineStarts.length; line++) {
      lineStarts[line] += lineStarts[line - 1];
    }
    int alongSize = lineStarts[lineStarts.length - 1] + alongPadding;
    int acrossSize = widest * spans + acrossPadding;
    setMeasuredDimension(
        resolveSize(vertical ? acrossSize : alongSize, widthSpec),
        resolveSize(vertical ? alongSize : acrossSize, heightSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    boolean vertical = vertical();
    int spans = spans();
    int cell = vertical ? (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / spans
        : (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / spans;
    for (int slot = 0; slot < getChildCount() && slot / spans + 1 < lineStarts.length; slot++) {
      View child = rowAt(slot);
      LayoutParams params = (LayoutParams) child.getLayoutParams();
      int along = lineStarts[slot / spans];
      int across = (slot % spans) * cell;
      int left = getPaddingLeft() + (vertical ? across : along) + params.insets.left
          + params.leftMargin;
      int top = getPaddingTop() + (vertical ? along : across) + params.insets.top
          + params.topMargin;
      child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    for (ItemDecoration decoration : decorations) {
      decoration.onDraw(canvas, this, state);
    }
    super.dispatchDraw(canvas);
    for (ItemDecoration decoration : decorations) {
      decoration.onDrawOver(canvas, this, state);
    }
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
    return params instanceof LayoutParams;
  }

  @Override
  protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return vertical()
        ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  @Override
  protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
    if (params == null) {
      return generateDefaultLayoutParams();
    }
    return params instanceof MarginLayoutParams
        ? new LayoutParams((MarginLayoutParams) params) : new LayoutParams(params);
  }

  /** A row's layout parameters: its holder and the space the decorations put around it. */
  public static class LayoutParams extends MarginLayoutParams {
    ViewHolder holder;
    final Rect insets = new Rect();

    public LayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    public LayoutParams(MarginLayoutParams source) {
      super(source);
    }

    public LayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }
  }

  /** Makes and binds the rows; a change it reports rebinds every row of the lists showing it. */
  public abstract static class Adapter<VH extends ViewHolder> {
    final List<RecyclerView> views = new ArrayList<>();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public int getItemViewType(int position) {
      return 0;
    }

    public final void notifyDataSetChanged() {
      // Rebinds every row before this returns. RecyclerView only marks its rows out of date and
      // rebinds them in its next layout pass.
      for (RecyclerView view : new ArrayList<>(views)) {
        view.fillRows();
      }
    }
  }

  /** One row: its view and the position it was last bound to. */
  public abstract static class ViewHolder {
    public final View itemView;
    int position = NO_POSITION;
    int viewType;

    public ViewHolder(View itemView) {
      if (itemView == null) {
        throw new IllegalArgumentException("itemView may not be null");
      }
      this.itemView = itemView;
    }

    public final int getAdapterPosition() {
      // This and getLayoutPosition both give the position the row was last bound to. In
      // RecyclerView the two can differ while adapter changes wait for a layout pass.
      return position;
    }

    public final int getLayoutPosition() {
      return position;
    }
  }

  /** Space around rows and drawing under or over them. */
  public abstract static class ItemDecoration {
    public void onDraw(Canvas c, RecyclerView parent, State state) {
    }

    public void onDrawOver(Canvas c, RecyclerView parent, State state) {
    }

    /** The older form, told the row's position. */
    @Deprecated
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
      outRect.set(0, 0, 0, 0);
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
      getItemOffsets(outRect, parent.getChildAdapterPosition(view), parent);
    }
  }

  /** Places the rows; the concrete managers say how. */
  public abstract static class LayoutManager {
  }

  /** What a decoration may ask about the list. */
  public static class State {
    int itemCount;

    public int getItemCount() {
      return itemCount;
    }
  }
}
