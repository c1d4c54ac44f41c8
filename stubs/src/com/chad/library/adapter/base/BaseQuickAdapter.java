// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter, the base of the app's list
// adapters. The library is served only as an AAR that needs AndroidX RecyclerView, which Google's
// unreachable Maven repository holds. It shows the caller's own list (not a copy), inflates each row
// from the layout resource, calls convert() to fill it and tells the item click listener of a tap
// on a row with the row's position.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
  private final int layoutResId;
  private List<T> data;
  private OnItemClickListener onItemClickListener;
  private Context context;

  public BaseQuickAdapter(int layoutResId, List<T> data) {
    this.layoutResId = layoutResId;
    this.data = data == null ? new ArrayList<>() : data;
  }

  protected abstract void convert(VH helper, T item);

  /** The context of the list showing the rows, known once a row has been made. */
  protected Context getContext() {
    return context;
  }

  public T getItem(int position) {
    return data.get(position);
  }

  /** The item's index in the data, or -1. */
  public int getItemPosition(T item) {
    return item == null ? -1 : data.indexOf(item);
  }

  /** Shows this list from now on (a new empty one for null). */
  public void setNewData(List<T> data) {
    this.data = data == null ? new ArrayList<>() : data;
    notifyDataSetChanged();
  }

  public OnItemClickListener getOnItemClickListener() {
    return onItemClickListener;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    onItemClickListener = listener;
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  /** Every adapter of the app holds rows of BaseViewHolder itself, so that is the holder made. */
  @Override
  @SuppressWarnings("unchecked")
  public VH onCreateViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
    VH holder = (VH) new BaseViewHolder(view);
    view.setOnClickListener(v -> {
      int position = holder.getAdapterPosition();
      if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
        onItemClickListener.onItemClick(this, v, position);
      }
    });
    return holder;
  }

  @Override
  public void onBindViewHolder(VH holder, int position) {
    convert(holder, getItem(position));
  }
}
