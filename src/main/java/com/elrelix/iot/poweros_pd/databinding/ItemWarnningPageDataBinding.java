/*
 * Binds the item_warnning_page_data layout: two guidelines, two image views and nine text views
 * under a ConstraintLayout root. Either inflate overload creates the view tree and hands it to
 * bind; bind can also be called directly on a tree that was inflated elsewhere. bind resolves
 * every required view by id and stops at the first one absent, throwing with that view's resource
 * name. On success it returns a holder whose fields point at the views it found, and getRoot
 * always returns the same root.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class ItemWarnningPageDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final ImageView ivIsDeal;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvBeginTimeHint;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountHint;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvCurTimeHint;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that every instance comes from bind with all thirteen child views already resolved.
   */
  private ItemWarnningPageDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull Guideline guideLine1, @NonNull ImageView ivIsDeal,
      @NonNull ImageView ivRight, @NonNull TextView tvBeginTime, @NonNull TextView tvBeginTimeHint,
      @NonNull TextView tvCount, @NonNull TextView tvCountHint, @NonNull TextView tvCurTime,
      @NonNull TextView tvCurTimeHint, @NonNull TextView tvStationName,
      @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.guideLine1 = guideLine1;
    this.ivIsDeal = ivIsDeal;
    this.ivRight = ivRight;
    this.tvBeginTime = tvBeginTime;
    this.tvBeginTimeHint = tvBeginTimeHint;
    this.tvCount = tvCount;
    this.tvCountHint = tvCountHint;
    this.tvCurTime = tvCurTime;
    this.tvCurTimeHint = tvCurTimeHint;
    this.tvStationName = tvStationName;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarnningPageDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarnningPageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses the parent only for layout params; the addView
    // below does the attaching, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_warnning_page_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarnningPageDataBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block serves as a single exit for failure: any missing view breaks out of it to
    // the throw, while a full set of views returns from inside it.
    missingId: {
      // Lookups run in this order, which also decides which view the error names: if both
      // guide_line and tv_type were missing, only guide_line would be reported, because the first
      // break ends the search.
      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guide_line1;
      Guideline guideLine1 = rootView.findViewById(id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.iv_isDeal;
      ImageView ivIsDeal = rootView.findViewById(id);
      if (ivIsDeal == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_begin_time;
      TextView tvBeginTime = rootView.findViewById(id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_begin_time_hint;
      TextView tvBeginTimeHint = rootView.findViewById(id);
      if (tvBeginTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_hint;
      TextView tvCountHint = rootView.findViewById(id);
      if (tvCountHint == null) {
        break missingId;
      }

      id = R.id.tv_cur_time;
      TextView tvCurTime = rootView.findViewById(id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tv_cur_time_hint;
      TextView tvCurTimeHint = rootView.findViewById(id);
      if (tvCurTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of another type fails
      // here with ClassCastException rather than the missing-view exception.
      return new ItemWarnningPageDataBinding((ConstraintLayout) rootView, guideLine, guideLine1,
          ivIsDeal, ivRight, tvBeginTime, tvBeginTimeHint, tvCount, tvCountHint, tvCurTime,
          tvCurTimeHint, tvStationName, tvStatus, tvType);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // that numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
