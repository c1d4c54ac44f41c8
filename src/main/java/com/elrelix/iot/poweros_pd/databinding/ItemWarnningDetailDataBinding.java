/*
 * Holds typed references to the two text views of the item_warnning_detail_data layout, whose root
 * must be a ConstraintLayout. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated tree to bind. Both inflate paths end in bind, which looks
 * each view up by id and builds the holder, so an instance exists only once every required view
 * has been found.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class ItemWarnningDetailDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWarningTime;

  @NonNull
  public final TextView tvWarningTypeName;

  /**
   * Private, so the only way to get an instance is through bind, after both lookups succeeded.
   */
  private ItemWarnningDetailDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvWarningTime, @NonNull TextView tvWarningTypeName) {
    this.rootView = rootView;
    this.tvWarningTime = tvWarningTime;
    this.tvWarningTypeName = tvWarningTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarnningDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarnningDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params can shape the new root
    // while attaching stays under this method's control; when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_warnning_detail_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarnningDetailDataBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found; for example, if tv_warning_time exists but tv_warning_type_name does not, the
    // exception names tv_warning_type_name.
    missingId: {
      id = R.id.tv_warning_time;
      TextView tvWarningTime = rootView.findViewById(id);
      if (tvWarningTime == null) {
        break missingId;
      }

      id = R.id.tv_warning_type_name;
      TextView tvWarningTypeName = rootView.findViewById(id);
      if (tvWarningTypeName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ItemWarnningDetailDataBinding((ConstraintLayout) rootView, tvWarningTime,
          tvWarningTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
