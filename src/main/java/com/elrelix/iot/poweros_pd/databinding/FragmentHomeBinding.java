/*
 * Binds the views of the fragment_home layout to final fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up nineteen child ids in a fixed order and constructs the binding only when every one is
 * found; otherwise it throws and names the first id that failed. The constructor is private, so
 * bind is the only way to get an instance, and each field is set once and never reassigned
 * afterwards.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;
import com.elrelix.iot.poweros_pd.widget.ProgressBarView;

/**
 * Implements ViewBinding with getRoot narrowed to LinearLayout, the same type bind casts the root
 * view to before calling the constructor.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, not one of its children; it stays private and is reachable only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Layer is a ConstraintLayout helper that acts on a set of referenced views rather than holding
   * them as children, so it can be bound like any other view.
   */
  @NonNull
  public final Layer browseHistoryTopLayer;

  @NonNull
  public final TextView browseRecordsTopSymbol;

  @NonNull
  public final TextView btnReflesh;

  @NonNull
  public final TextView exitApp;

  /**
   * Typed as the app's own ProgressBarView, so the layout must declare progress_view with that
   * class or a subclass.
   */
  @NonNull
  public final ProgressBarView progressView;

  @NonNull
  public final RecyclerView rcyBrowseRecordsListView;

  @NonNull
  public final RecyclerView rcyWarnListView;

  @NonNull
  public final Layer staticonNumLayer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * A Guideline is an invisible ConstraintLayout positioning anchor; it is still a required
   * lookup, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline topLine;

  @NonNull
  public final TextView tvBrowseRecordsTop;

  @NonNull
  public final TextView tvStaticonNum;

  @NonNull
  public final TextView tvStaticonNumStr;

  @NonNull
  public final TextView tvWarnTop;

  @NonNull
  public final TextView tvWarnTopSymbol;

  @NonNull
  public final TextView tvWarningNum;

  @NonNull
  public final TextView tvWarningNumStr;

  @NonNull
  public final Layer warnInfoTopLayer;

  /**
   * Stores its arguments without checking them; bind passes them only after all lookups have
   * returned non-null views.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull Layer browseHistoryTopLayer, @NonNull TextView browseRecordsTopSymbol,
      @NonNull TextView btnReflesh, @NonNull TextView exitApp, @NonNull ProgressBarView progressView,
      @NonNull RecyclerView rcyBrowseRecordsListView, @NonNull RecyclerView rcyWarnListView,
      @NonNull Layer staticonNumLayer, @NonNull TextView title,
      @NonNull ConstraintLayout topLayout, @NonNull Guideline topLine,
      @NonNull TextView tvBrowseRecordsTop, @NonNull TextView tvStaticonNum,
      @NonNull TextView tvStaticonNumStr, @NonNull TextView tvWarnTop,
      @NonNull TextView tvWarnTopSymbol, @NonNull TextView tvWarningNum,
      @NonNull TextView tvWarningNumStr, @NonNull Layer warnInfoTopLayer) {
    this.rootView = rootView;
    this.browseHistoryTopLayer = browseHistoryTopLayer;
    this.browseRecordsTopSymbol = browseRecordsTopSymbol;
    this.btnReflesh = btnReflesh;
    this.exitApp = exitApp;
    this.progressView = progressView;
    this.rcyBrowseRecordsListView = rcyBrowseRecordsListView;
    this.rcyWarnListView = rcyWarnListView;
    this.staticonNumLayer = staticonNumLayer;
    this.title = title;
    this.topLayout = topLayout;
    this.topLine = topLine;
    this.tvBrowseRecordsTop = tvBrowseRecordsTop;
    this.tvStaticonNum = tvStaticonNum;
    this.tvStaticonNumStr = tvStaticonNumStr;
    this.tvWarnTop = tvWarnTop;
    this.tvWarnTopSymbol = tvWarnTopSymbol;
    this.tvWarningNum = tvWarningNum;
    this.tvWarningNumStr = tvWarningNumStr;
    this.warnInfoTopLayer = warnInfoTopLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that depend on a parent's LayoutParams take
   * effect only once some container adds the view.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: inflating with attach set to true would return the parent instead of
    // the layout root, and bind needs the root itself. A non-null parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching happens here instead, which means attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id the error reports: with both title and tv_warn_top absent,
      // id still holds title at the break, because title is checked first.
      id = R.id.browse_history_top_layer;
      Layer browseHistoryTopLayer = rootView.findViewById(id);
      if (browseHistoryTopLayer == null) {
        break missingId;
      }

      id = R.id.browse_records_top_symbol;
      TextView browseRecordsTopSymbol = rootView.findViewById(id);
      if (browseRecordsTopSymbol == null) {
        break missingId;
      }

      id = R.id.btn_reflesh;
      TextView btnReflesh = rootView.findViewById(id);
      if (btnReflesh == null) {
        break missingId;
      }

      id = R.id.exit_app;
      TextView exitApp = rootView.findViewById(id);
      if (exitApp == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The generic findViewById casts to ProgressBarView on assignment, so a progress_view of
      // some other class throws ClassCastException here instead of the missing-view error.
      ProgressBarView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rcy_browse_records_list_view;
      RecyclerView rcyBrowseRecordsListView = rootView.findViewById(id);
      if (rcyBrowseRecordsListView == null) {
        break missingId;
      }

      id = R.id.rcy_warn_list_view;
      RecyclerView rcyWarnListView = rootView.findViewById(id);
      if (rcyWarnListView == null) {
        break missingId;
      }

      id = R.id.staticon_num_layer;
      Layer staticonNumLayer = rootView.findViewById(id);
      if (staticonNumLayer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_line;
      Guideline topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_browse_records_top;
      TextView tvBrowseRecordsTop = rootView.findViewById(id);
      if (tvBrowseRecordsTop == null) {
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

      id = R.id.tv_warn_top;
      TextView tvWarnTop = rootView.findViewById(id);
      if (tvWarnTop == null) {
        break missingId;
      }

      id = R.id.tv_warn_top_symbol;
      TextView tvWarnTopSymbol = rootView.findViewById(id);
      if (tvWarnTopSymbol == null) {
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

      id = R.id.warn_info_top_layer;
      Layer warnInfoTopLayer = rootView.findViewById(id);
      if (warnInfoTopLayer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even after every lookup has succeeded.
      return new FragmentHomeBinding((LinearLayout) rootView, browseHistoryTopLayer,
          browseRecordsTopSymbol, btnReflesh, exitApp, progressView, rcyBrowseRecordsListView,
          rcyWarnListView, staticonNumLayer, title, topLayout, topLine, tvBrowseRecordsTop,
          tvStaticonNum, tvStaticonNumStr, tvWarnTop, tvWarnTopSymbol, tvWarningNum,
          tvWarningNumStr, warnInfoTopLayer);
    }
    // getResourceName returns the package:id/name form, for example one ending in id/top_line when
    // that lookup failed; it throws Resources.NotFoundException for an id these resources don't
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message, since the lookups after it never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
