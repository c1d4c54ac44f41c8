// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder: a row whose child views the adapters'
// convert() methods set by id. The library is served only as an AAR that needs AndroidX
// RecyclerView, which Google's unreachable Maven repository holds.
package com.chad.library.adapter.base.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
  private final SparseArray<View> views = new SparseArray<>();

  public BaseViewHolder(View view) {
    super(view);
  }

  /** The row's child view with this id; a row without one is a layout fault. */
  @SuppressWarnings("unchecked")
  public <T extends View> T getView(int viewId) {
    View view = views.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      if (view == null) {
        throw new IllegalStateException("No view found with id " + viewId);
      }
      views.put(viewId, view);
    }
    return (T) view;
  }

  public BaseViewHolder setText(int viewId, CharSequence value) {
    TextView view = getView(viewId);
    view.setText(value);
    return this;
  }

  public BaseViewHolder setImageResource(int viewId, int imageResId) {
    ImageView view = getView(viewId);
    view.setImageResource(imageResId);
    return this;
  }

  public BaseViewHolder setBackgroundResource(int viewId, int backgroundRes) {
    getView(viewId).setBackgroundResource(backgroundRes);
    return this;
  }

  /** Shows the view, or hides it keeping its space. */
  public BaseViewHolder setVisible(int viewId, boolean isVisible) {
    getView(viewId).setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    return this;
  }
}
