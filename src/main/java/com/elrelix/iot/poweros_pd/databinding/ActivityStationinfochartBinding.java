/*
 * Holds direct typed references to the views of the station-info chart screen, so callers look
 * each one up only once. An instance comes from inflate, which builds the layout from
 * R.layout.activity_stationinfochart and then binds it, or from bind on a view tree that already
 * exists. bind resolves every required id under the given root and calls the private constructor
 * only when all of them are found. Otherwise it throws and names the first id that is missing. All
 * fields are final, so each reference stays fixed for the life of the instance, and getRoot
 * returns the top container for setContentView or for adding to a parent.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;
import com.elrelix.iot.poweros_pd.widget.chart.ChartView;

/**
 * Implements ViewBinding so code written against that interface can ask for the root through
 * getRoot without knowing this concrete type.
 */
public final class ActivityStationinfochartBinding implements ViewBinding {
  /**
   * The top of the bound tree. It is the same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChartView areaChartView;

  @NonNull
  public final Button btnAction;

  /**
   * Layer is a ConstraintLayout helper that acts on the views it references as a group. Several
   * Layer fields follow, and each one is resolved by id like any other view.
   */
  @NonNull
  public final Layer chartDetailLayer;

  @NonNull
  public final Layer chartInfoTopLayer;

  @NonNull
  public final Layer chartLayer;

  @NonNull
  public final ConstraintLayout conlayChart;

  @NonNull
  public final ConstraintLayout conlayChartDetail;

  @NonNull
  public final ConstraintLayout conlayControlLogView;

  @NonNull
  public final ConstraintLayout conlayTerminalInfo;

  @NonNull
  public final ConstraintLayout conlayTerminalInfoContent;

  /**
   * Not looked up by id: bind assigns it the root itself, so this field and rootView always refer
   * to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout consLayContent;

  @NonNull
  public final ConstraintLayout consLayLeft;

  @NonNull
  public final ConstraintLayout consLayRight;

  @NonNull
  public final Layer controlLogLayer;

  @NonNull
  public final Layer controlLogTopLayer;

  @NonNull
  public final ImageView ivMonitorDir;

  @NonNull
  public final ImageView ivTerminalDir;

  /**
   * Declared as plain View, so the element with this id can be of any view class and the lookup
   * still succeeds.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RecyclerView rcyChartDetailView;

  @NonNull
  public final RecyclerView rcyControlLogView;

  @NonNull
  public final TextView tvActionHint;

  @NonNull
  public final TextView tvChartDetailTopHint;

  @NonNull
  public final TextView tvChartDetailTopSymbol;

  @NonNull
  public final TextView tvChartTopHint;

  @NonNull
  public final TextView tvChartTopSymbol;

  @NonNull
  public final TextView tvControlLogTopHint;

  @NonNull
  public final TextView tvControlLogTopSymbol;

  @NonNull
  public final TextView tvMonitorName;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationNameHint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusHint;

  @NonNull
  public final TextView tvTerminal;

  @NonNull
  public final TextView tvTerminalHint;

  @NonNull
  public final TextView tvTerminalName;

  @NonNull
  public final TextView tvTerminalTopHint;

  @NonNull
  public final TextView tvTerminalTopSymbol;

  @NonNull
  public final Layer warnDetailTopLayer;

  @NonNull
  public final Layer warnInfoTopLayer;

  private ActivityStationinfochartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChartView areaChartView, @NonNull Button btnAction,
      @NonNull Layer chartDetailLayer, @NonNull Layer chartInfoTopLayer,
      @NonNull Layer chartLayer, @NonNull ConstraintLayout conlayChart,
      @NonNull ConstraintLayout conlayChartDetail,
      @NonNull ConstraintLayout conlayControlLogView,
      @NonNull ConstraintLayout conlayTerminalInfo,
      @NonNull ConstraintLayout conlayTerminalInfoContent,
      @NonNull ConstraintLayout consLayContent, @NonNull ConstraintLayout consLayLeft,
      @NonNull ConstraintLayout consLayRight, @NonNull Layer controlLogLayer,
      @NonNull Layer controlLogTopLayer, @NonNull ImageView ivMonitorDir,
      @NonNull ImageView ivTerminalDir, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull RecyclerView rcyChartDetailView,
      @NonNull RecyclerView rcyControlLogView, @NonNull TextView tvActionHint,
      @NonNull TextView tvChartDetailTopHint, @NonNull TextView tvChartDetailTopSymbol,
      @NonNull TextView tvChartTopHint, @NonNull TextView tvChartTopSymbol,
      @NonNull TextView tvControlLogTopHint, @NonNull TextView tvControlLogTopSymbol,
      @NonNull TextView tvMonitorName, @NonNull TextView tvStationName,
      @NonNull TextView tvStationNameHint, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusHint, @NonNull TextView tvTerminal,
      @NonNull TextView tvTerminalHint, @NonNull TextView tvTerminalName,
      @NonNull TextView tvTerminalTopHint, @NonNull TextView tvTerminalTopSymbol,
      @NonNull Layer warnDetailTopLayer, @NonNull Layer warnInfoTopLayer) {
    this.rootView = rootView;
    this.areaChartView = areaChartView;
    this.btnAction = btnAction;
    this.chartDetailLayer = chartDetailLayer;
    this.chartInfoTopLayer = chartInfoTopLayer;
    this.chartLayer = chartLayer;
    this.conlayChart = conlayChart;
    this.conlayChartDetail = conlayChartDetail;
    this.conlayControlLogView = conlayControlLogView;
    this.conlayTerminalInfo = conlayTerminalInfo;
    this.conlayTerminalInfoContent = conlayTerminalInfoContent;
    this.consLayContent = consLayContent;
    this.consLayLeft = consLayLeft;
    this.consLayRight = consLayRight;
    this.controlLogLayer = controlLogLayer;
    this.controlLogTopLayer = controlLogTopLayer;
    this.ivMonitorDir = ivMonitorDir;
    this.ivTerminalDir = ivTerminalDir;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.rcyChartDetailView = rcyChartDetailView;
    this.rcyControlLogView = rcyControlLogView;
    this.tvActionHint = tvActionHint;
    this.tvChartDetailTopHint = tvChartDetailTopHint;
    this.tvChartDetailTopSymbol = tvChartDetailTopSymbol;
    this.tvChartTopHint = tvChartTopHint;
    this.tvChartTopSymbol = tvChartTopSymbol;
    this.tvControlLogTopHint = tvControlLogTopHint;
    this.tvControlLogTopSymbol = tvControlLogTopSymbol;
    this.tvMonitorName = tvMonitorName;
    this.tvStationName = tvStationName;
    this.tvStationNameHint = tvStationNameHint;
    this.tvStatus = tvStatus;
    this.tvStatusHint = tvStatusHint;
    this.tvTerminal = tvTerminal;
    this.tvTerminalHint = tvTerminalHint;
    this.tvTerminalName = tvTerminalName;
    this.tvTerminalTopHint = tvTerminalTopHint;
    this.tvTerminalTopSymbol = tvTerminalTopSymbol;
    this.warnDetailTopLayer = warnDetailTopLayer;
    this.warnInfoTopLayer = warnInfoTopLayer;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor. Because consLayContent holds the same
   * reference, changes made through either field affect the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. Without a parent, layout parameters declared on the
   * root element of the layout are not applied when it is inflated.
   */
  @NonNull
  public static ActivityStationinfochartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional unless attachToParent is true. In that case a null parent causes a
   * NullPointerException at addView, after the layout has already been inflated.
   */
  @NonNull
  public static ActivityStationinfochartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned root is the layout's own top view
    // and not the parent. The parent is still passed so that the root's layout parameters are
    // generated from it.
    View root = inflater.inflate(R.layout.activity_stationinfochart, parent, false);
    // Attaching is done by hand after inflation, which adds the root as the last child of the
    // parent with the layout parameters it got from inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens only after any attach, so an id that cannot be found throws even though the
    // view was already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout containing all the required ids. If
   * one is absent, no binding object is returned at all.
   */
  @NonNull
  public static ActivityStationinfochartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the
    // block and its resource name is reported in the exception below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the failing resource, without nested ifs. Normal completion never falls out of the
    // block, because its last statement returns.
    missingId: {
      id = R.id.area_chart_view;
      // findViewById searches the root and all its descendants and returns the first match. If an
      // id appears more than once, the earliest view in traversal order is the one that gets
      // bound.
      ChartView areaChartView = rootView.findViewById(id);
      if (areaChartView == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.chart_detail_layer;
      Layer chartDetailLayer = rootView.findViewById(id);
      if (chartDetailLayer == null) {
        break missingId;
      }

      id = R.id.chart_info_top_layer;
      Layer chartInfoTopLayer = rootView.findViewById(id);
      if (chartInfoTopLayer == null) {
        break missingId;
      }

      id = R.id.chart_layer;
      Layer chartLayer = rootView.findViewById(id);
      if (chartLayer == null) {
        break missingId;
      }

      id = R.id.conlay_chart;
      ConstraintLayout conlayChart = rootView.findViewById(id);
      if (conlayChart == null) {
        break missingId;
      }

      id = R.id.conlay_chart_detail;
      ConstraintLayout conlayChartDetail = rootView.findViewById(id);
      if (conlayChartDetail == null) {
        break missingId;
      }

      id = R.id.conlay_control_log_view;
      ConstraintLayout conlayControlLogView = rootView.findViewById(id);
      if (conlayControlLogView == null) {
        break missingId;
      }

      id = R.id.conlay_terminal_info;
      ConstraintLayout conlayTerminalInfo = rootView.findViewById(id);
      if (conlayTerminalInfo == null) {
        break missingId;
      }

      id = R.id.conlay_terminal_info_content;
      ConstraintLayout conlayTerminalInfoContent = rootView.findViewById(id);
      if (conlayTerminalInfoContent == null) {
        break missingId;
      }

      // This cast is unchecked. A root that is not a ConstraintLayout fails here with
      // ClassCastException, but only if the ten lookups above all succeeded first. Otherwise the
      // missing-id exception is thrown instead.
      ConstraintLayout consLayContent = (ConstraintLayout) rootView;

      id = R.id.cons_lay_left;
      ConstraintLayout consLayLeft = rootView.findViewById(id);
      if (consLayLeft == null) {
        break missingId;
      }

      id = R.id.cons_lay_right;
      ConstraintLayout consLayRight = rootView.findViewById(id);
      if (consLayRight == null) {
        break missingId;
      }

      id = R.id.control_log_layer;
      Layer controlLogLayer = rootView.findViewById(id);
      if (controlLogLayer == null) {
        break missingId;
      }

      id = R.id.control_log_top_layer;
      Layer controlLogTopLayer = rootView.findViewById(id);
      if (controlLogTopLayer == null) {
        break missingId;
      }

      id = R.id.iv_monitor_dir;
      ImageView ivMonitorDir = rootView.findViewById(id);
      if (ivMonitorDir == null) {
        break missingId;
      }

      id = R.id.iv_terminal_dir;
      ImageView ivTerminalDir = rootView.findViewById(id);
      if (ivTerminalDir == null) {
        break missingId;
      }

      id = R.id.line1;
      // No null check is skipped here: every field, including these generic View lines, is
      // required. For example, a layout without line2 ends at that check and reports its id.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.rcy_chart_detail_view;
      RecyclerView rcyChartDetailView = rootView.findViewById(id);
      if (rcyChartDetailView == null) {
        break missingId;
      }

      id = R.id.rcy_control_log_view;
      RecyclerView rcyControlLogView = rootView.findViewById(id);
      if (rcyControlLogView == null) {
        break missingId;
      }

      id = R.id.tv_action_hint;
      TextView tvActionHint = rootView.findViewById(id);
      if (tvActionHint == null) {
        break missingId;
      }

      id = R.id.tv_chart_detail_top_hint;
      TextView tvChartDetailTopHint = rootView.findViewById(id);
      if (tvChartDetailTopHint == null) {
        break missingId;
      }

      id = R.id.tv_chart_detail_top_symbol;
      TextView tvChartDetailTopSymbol = rootView.findViewById(id);
      if (tvChartDetailTopSymbol == null) {
        break missingId;
      }

      id = R.id.tv_chart_top_hint;
      TextView tvChartTopHint = rootView.findViewById(id);
      if (tvChartTopHint == null) {
        break missingId;
      }

      id = R.id.tv_chart_top_symbol;
      TextView tvChartTopSymbol = rootView.findViewById(id);
      if (tvChartTopSymbol == null) {
        break missingId;
      }

      id = R.id.tv_control_log_top_hint;
      TextView tvControlLogTopHint = rootView.findViewById(id);
      if (tvControlLogTopHint == null) {
        break missingId;
      }

      id = R.id.tv_control_log_top_symbol;
      TextView tvControlLogTopSymbol = rootView.findViewById(id);
      if (tvControlLogTopSymbol == null) {
        break missingId;
      }

      id = R.id.tv_monitor_name;
      TextView tvMonitorName = rootView.findViewById(id);
      if (tvMonitorName == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_station_name_hint;
      TextView tvStationNameHint = rootView.findViewById(id);
      if (tvStationNameHint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_hint;
      TextView tvStatusHint = rootView.findViewById(id);
      if (tvStatusHint == null) {
        break missingId;
      }

      id = R.id.tv_terminal;
      TextView tvTerminal = rootView.findViewById(id);
      if (tvTerminal == null) {
        break missingId;
      }

      id = R.id.tv_terminal_hint;
      TextView tvTerminalHint = rootView.findViewById(id);
      if (tvTerminalHint == null) {
        break missingId;
      }

      id = R.id.tv_terminal_name;
      TextView tvTerminalName = rootView.findViewById(id);
      if (tvTerminalName == null) {
        break missingId;
      }

      id = R.id.tv_terminal_top_hint;
      TextView tvTerminalTopHint = rootView.findViewById(id);
      if (tvTerminalTopHint == null) {
        break missingId;
      }

      id = R.id.tv_terminal_top_symbol;
      TextView tvTerminalTopSymbol = rootView.findViewById(id);
      if (tvTerminalTopSymbol == null) {
        break missingId;
      }

      id = R.id.warn_detail_top_layer;
      Layer warnDetailTopLayer = rootView.findViewById(id);
      if (warnDetailTopLayer == null) {
        break missingId;
      }

      id = R.id.warn_info_top_layer;
      Layer warnInfoTopLayer = rootView.findViewById(id);
      if (warnInfoTopLayer == null) {
        break missingId;
      }

      // Reached only when all lookups passed. The root is cast once more for the rootView
      // parameter, and the arguments follow the constructor's parameter order exactly, so adding a
      // view means editing the field, the constructor and this call together.
      return new ActivityStationinfochartBinding((ConstraintLayout) rootView, areaChartView,
          btnAction, chartDetailLayer, chartInfoTopLayer, chartLayer, conlayChart,
          conlayChartDetail, conlayControlLogView, conlayTerminalInfo, conlayTerminalInfoContent,
          consLayContent, consLayLeft, consLayRight, controlLogLayer, controlLogTopLayer,
          ivMonitorDir, ivTerminalDir, line1, line2, line3, rcyChartDetailView, rcyControlLogView,
          tvActionHint, tvChartDetailTopHint, tvChartDetailTopSymbol, tvChartTopHint,
          tvChartTopSymbol, tvControlLogTopHint, tvControlLogTopSymbol, tvMonitorName,
          tvStationName, tvStationNameHint, tvStatus, tvStatusHint, tvTerminal, tvTerminalHint,
          tvTerminalName, tvTerminalTopHint, tvTerminalTopSymbol, warnDetailTopLayer,
          warnInfoTopLayer);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, such as a
    // package-qualified id/tv_status, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used to signal a missing required view. A caller cannot tell it
    // apart from other null errors except by its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
