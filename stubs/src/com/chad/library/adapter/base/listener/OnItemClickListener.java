// Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener, told of a tap on a list row.
// The library is served only as an AAR that needs AndroidX RecyclerView, which Google's unreachable
// Maven repository holds. The adapter is a raw type so that the app's listeners, which declare it
// as BaseQuickAdapter<*, *> or as BaseQuickAdapter<Any, BaseViewHolder>, both implement it.
package com.chad.library.adapter.base.listener;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
  @SuppressWarnings("rawtypes")
  void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
