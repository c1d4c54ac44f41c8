/*
 * Binds the activity_warnningstation layout, giving typed access to three check boxes, a header
 * layout, a divider view, a RecyclerView and eight text views. The inflate overloads create the
 * tree and pass it to bind. bind finds each child once by ID, in a fixed order, and throws at the
 * first one that is absent. The private constructor only stores the results. The root is cast
 * rather than looked up, so the layout's root must be a ConstraintLayout.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class ActivityWarnningstationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cekBoxDelayed;

  @NonNull
  public final CheckBox cekBoxDisposed;

  @NonNull
  public final CheckBox cekBoxUndisposed;

  /**
   * Looked up by its own ID under the root, not taken from the root itself as getRoot is.
   */
  @NonNull
  public final ConstraintLayout hearderLayout;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rcyWarnningStationView;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvOnlineNumStr;

  @NonNull
  public final TextView tvQueryNum;

  @NonNull
  public final TextView tvQueryNumStr;

  @NonNull
  public final TextView tvStaticonNum;

  @NonNull
  public final TextView tvStaticonNumStr;

  @NonNull
  public final TextView tvWarningNum;

  @NonNull
  public final TextView tvWarningNumStr;

  /**
   * Stores the references with no checks; bind calls it only after every lookup has succeeded.
   */
  private ActivityWarnningstationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cekBoxDelayed, @NonNull CheckBox cekBoxDisposed,
      @NonNull CheckBox cekBoxUndisposed, @NonNull ConstraintLayout hearderLayout,
      @NonNull View line, @NonNull RecyclerView rcyWarnningStationView, @NonNull TextView tvOnlineNum,
      @NonNull TextView tvOnlineNumStr, @NonNull TextView tvQueryNum,
      @NonNull TextView tvQueryNumStr, @NonNull TextView tvStaticonNum,
      @NonNull TextView tvStaticonNumStr, @NonNull TextView tvWarningNum,
      @NonNull TextView tvWarningNumStr) {
    this.rootView = rootView;
    this.cekBoxDelayed = cekBoxDelayed;
    this.cekBoxDisposed = cekBoxDisposed;
    this.cekBoxUndisposed = cekBoxUndisposed;
    this.hearderLayout = hearderLayout;
    this.line = line;
    this.rcyWarnningStationView = rcyWarnningStationView;
    this.tvOnlineNum = tvOnlineNum;
    this.tvOnlineNumStr = tvOnlineNumStr;
    this.tvQueryNum = tvQueryNum;
    this.tvQueryNumStr = tvQueryNumStr;
    this.tvStaticonNum = tvStaticonNum;
    this.tvStaticonNumStr = tvStaticonNumStr;
    this.tvWarningNum = tvWarningNum;
    this.tvWarningNumStr = tvWarningNumStr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarnningstationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout parameters on the layout's root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarnningstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches there, so root stays the
    // inflated view. Attachment is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_warnningstation, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarnningstationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // id is updated before each search, so after a break it holds the ID of the missing view. A
    // full pass returns inside the block and skips the throw.
    missingId: {
      id = R.id.cek_box_delayed;
      // If a view with this ID exists but is not a CheckBox, the assignment throws a
      // ClassCastException instead of the missing-view error.
      CheckBox cekBoxDelayed = rootView.findViewById(id);
      if (cekBoxDelayed == null) {
        break missingId;
      }

      id = R.id.cek_box_disposed;
      CheckBox cekBoxDisposed = rootView.findViewById(id);
      if (cekBoxDisposed == null) {
        break missingId;
      }

      id = R.id.cek_box_undisposed;
      CheckBox cekBoxUndisposed = rootView.findViewById(id);
      if (cekBoxUndisposed == null) {
        break missingId;
      }

      id = R.id.hearder_layout;
      ConstraintLayout hearderLayout = rootView.findViewById(id);
      if (hearderLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Only the first missing view is reported. For example, if this list and tv_warning_num were
      // both absent, the message would name rcy_warnning_station_view.
      id = R.id.rcy_warnning_station_view;
      RecyclerView rcyWarnningStationView = rootView.findViewById(id);
      if (rcyWarnningStationView == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_online_num_str;
      TextView tvOnlineNumStr = rootView.findViewById(id);
      if (tvOnlineNumStr == null) {
        break missingId;
      }

      id = R.id.tv_query_num;
      TextView tvQueryNum = rootView.findViewById(id);
      if (tvQueryNum == null) {
        break missingId;
      }

      id = R.id.tv_query_num_str;
      TextView tvQueryNumStr = rootView.findViewById(id);
      if (tvQueryNumStr == null) {
        break missingId;
      }

      id = R.id.tv_staticon_num;
      TextView tvStaticonNum = rootView.findViewById(id);
      if (tvStaticonNum == null) {
        break missingId;
      }

      id = R.id.tv_staticon_num_str;
      TextView tvStaticonNumStr = rootView.findViewById(id);
      if (tvStaticonNumStr == null) {
        break missingId;
      }

      id = R.id.tv_warning_num;
      TextView tvWarningNum = rootView.findViewById(id);
      if (tvWarningNum == null) {
        break missingId;
      }

      id = R.id.tv_warning_num_str;
      TextView tvWarningNumStr = rootView.findViewById(id);
      if (tvWarningNumStr == null) {
        break missingId;
      }

      // Casts the root without a check, so a root of another type fails here with a
      // ClassCastException.
      return new ActivityWarnningstationBinding((ConstraintLayout) rootView, cekBoxDelayed,
          cekBoxDisposed, cekBoxUndisposed, hearderLayout, line, rcyWarnningStationView,
          tvOnlineNum, tvOnlineNumStr, tvQueryNum, tvQueryNumStr, tvStaticonNum, tvStaticonNumStr,
          tvWarningNum, tvWarningNumStr);
    }
    // Converts the saved int ID into its resource name, so the exception message identifies which
    // required view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
