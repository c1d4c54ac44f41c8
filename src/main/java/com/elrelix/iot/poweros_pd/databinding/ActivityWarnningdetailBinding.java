/*
 * Wraps the activity_warnningdetail layout so callers reach its chart, buttons, layers, list and
 * text views through typed final fields instead of repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind finds every required child by ID once and passes
 * them all to the private constructor. A caller that already holds the inflated tree can call bind
 * directly. Nothing is looked up again after construction, so the fields keep pointing at the
 * views that existed when bind ran. The layout's root must be a ConstraintLayout, because both
 * bind and the constructor cast it to one.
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
 * Every field is final and is filled once by the private constructor, so instances come only from
 * bind or from the inflate overloads that call it.
 */
public final class ActivityWarnningdetailBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChartView areaChartView;

  @NonNull
  public final Layer btnLayer;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Layer chartInfoTopLayer;

  @NonNull
  public final Layer chartLayer;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout consLayContent;

  @NonNull
  public final ConstraintLayout consStatus;

  @NonNull
  public final ImageView ivSymbol;

  /**
   * The line views are typed as plain View, so any widget carrying these IDs is accepted by bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final RecyclerView rcyWarnningDetailView;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvBeginTimeHint;

  @NonNull
  public final TextView tvChartTopHint;

  @NonNull
  public final TextView tvChartTopSymbol;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountHint;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeHint;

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
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeHint;

  @NonNull
  public final TextView tvWarnDetailTopHint;

  @NonNull
  public final TextView tvWarnDetailTopSymbol;

  @NonNull
  public final TextView tvWarnTopHint;

  @NonNull
  public final TextView tvWarnTopSymbol;

  @NonNull
  public final Layer warnDetailLayer;

  @NonNull
  public final Layer warnDetailTopLayer;

  @NonNull
  public final Layer warnInfoLayer;

  @NonNull
  public final Layer warnInfoTopLayer;

  /**
   * Stores the references as given, with no checks of its own; bind has already rejected any
   * missing view before calling it, which is what backs the NonNull annotations.
   */
  private ActivityWarnningdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChartView areaChartView, @NonNull Layer btnLayer, @NonNull Button btnPause,
      @NonNull Button btnReset, @NonNull Layer chartInfoTopLayer, @NonNull Layer chartLayer,
      @NonNull ConstraintLayout consLayContent, @NonNull ConstraintLayout consStatus,
      @NonNull ImageView ivSymbol, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull RecyclerView rcyWarnningDetailView, @NonNull TextView tvBeginTime,
      @NonNull TextView tvBeginTimeHint, @NonNull TextView tvChartTopHint,
      @NonNull TextView tvChartTopSymbol, @NonNull TextView tvCount, @NonNull TextView tvCountHint,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeHint, @NonNull TextView tvStationName,
      @NonNull TextView tvStationNameHint, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusHint, @NonNull TextView tvTerminal,
      @NonNull TextView tvTerminalHint, @NonNull TextView tvType, @NonNull TextView tvTypeHint,
      @NonNull TextView tvWarnDetailTopHint, @NonNull TextView tvWarnDetailTopSymbol,
      @NonNull TextView tvWarnTopHint, @NonNull TextView tvWarnTopSymbol,
      @NonNull Layer warnDetailLayer, @NonNull Layer warnDetailTopLayer,
      @NonNull Layer warnInfoLayer, @NonNull Layer warnInfoTopLayer) {
    this.rootView = rootView;
    this.areaChartView = areaChartView;
    this.btnLayer = btnLayer;
    this.btnPause = btnPause;
    this.btnReset = btnReset;
    this.chartInfoTopLayer = chartInfoTopLayer;
    this.chartLayer = chartLayer;
    this.consLayContent = consLayContent;
    this.consStatus = consStatus;
    this.ivSymbol = ivSymbol;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.rcyWarnningDetailView = rcyWarnningDetailView;
    this.tvBeginTime = tvBeginTime;
    this.tvBeginTimeHint = tvBeginTimeHint;
    this.tvChartTopHint = tvChartTopHint;
    this.tvChartTopSymbol = tvChartTopSymbol;
    this.tvCount = tvCount;
    this.tvCountHint = tvCountHint;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeHint = tvEndTimeHint;
    this.tvStationName = tvStationName;
    this.tvStationNameHint = tvStationNameHint;
    this.tvStatus = tvStatus;
    this.tvStatusHint = tvStatusHint;
    this.tvTerminal = tvTerminal;
    this.tvTerminalHint = tvTerminalHint;
    this.tvType = tvType;
    this.tvTypeHint = tvTypeHint;
    this.tvWarnDetailTopHint = tvWarnDetailTopHint;
    this.tvWarnDetailTopSymbol = tvWarnDetailTopSymbol;
    this.tvWarnTopHint = tvWarnTopHint;
    this.tvWarnTopSymbol = tvWarnTopSymbol;
    this.warnDetailLayer = warnDetailLayer;
    this.warnDetailTopLayer = warnDetailTopLayer;
    this.warnInfoLayer = warnInfoLayer;
    this.warnInfoTopLayer = warnInfoTopLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarnningdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters declared on the root of the
    // layout file are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarnningdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are built for that container, but always
    // inflates with attachment off. Attaching is done separately below, so root stays the inflated
    // view; with attachment on, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_warnningdetail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, and the lookups search from root, so they find the same
    // views either way.
    return bind(root);
  }

  @NonNull
  public static ActivityWarnningdetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each lookup writes its resource ID into id before searching, so when a null result breaks
    // out of this block, id still names the view that was missing. If every lookup succeeds, the
    // method returns from inside the block and never reaches the throw below.
    missingId: {
      id = R.id.area_chart_view;
      // findViewById searches rootView and its descendants. If a view with this ID exists but is
      // not a ChartView, the assignment fails with a ClassCastException rather than the
      // missing-view error.
      ChartView areaChartView = rootView.findViewById(id);
      if (areaChartView == null) {
        break missingId;
      }

      // Checks stop at the first null. For example, a layout missing both btn_pause and
      // warn_info_layer is reported as missing btn_pause only, because that lookup comes earlier.
      id = R.id.btn_layer;
      Layer btnLayer = rootView.findViewById(id);
      if (btnLayer == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      Button btnPause = rootView.findViewById(id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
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

      // The root is taken for this field with no search and no ID check. A root that is not a
      // ConstraintLayout therefore fails here with a ClassCastException, before the remaining
      // lookups run.
      ConstraintLayout consLayContent = (ConstraintLayout) rootView;

      id = R.id.cons_status;
      ConstraintLayout consStatus = rootView.findViewById(id);
      if (consStatus == null) {
        break missingId;
      }

      id = R.id.iv_symbol;
      ImageView ivSymbol = rootView.findViewById(id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.line1;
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

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      // The list is only located here; no adapter or layout manager is set, so the list shows
      // nothing until a caller provides them.
      id = R.id.rcy_warnning_detail_view;
      RecyclerView rcyWarnningDetailView = rootView.findViewById(id);
      if (rcyWarnningDetailView == null) {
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

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_hint;
      TextView tvEndTimeHint = rootView.findViewById(id);
      if (tvEndTimeHint == null) {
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

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_hint;
      TextView tvTypeHint = rootView.findViewById(id);
      if (tvTypeHint == null) {
        break missingId;
      }

      id = R.id.tv_warn_detail_top_hint;
      TextView tvWarnDetailTopHint = rootView.findViewById(id);
      if (tvWarnDetailTopHint == null) {
        break missingId;
      }

      id = R.id.tv_warn_detail_top_symbol;
      TextView tvWarnDetailTopSymbol = rootView.findViewById(id);
      if (tvWarnDetailTopSymbol == null) {
        break missingId;
      }

      id = R.id.tv_warn_top_hint;
      TextView tvWarnTopHint = rootView.findViewById(id);
      if (tvWarnTopHint == null) {
        break missingId;
      }

      id = R.id.tv_warn_top_symbol;
      TextView tvWarnTopSymbol = rootView.findViewById(id);
      if (tvWarnTopSymbol == null) {
        break missingId;
      }

      id = R.id.warn_detail_layer;
      Layer warnDetailLayer = rootView.findViewById(id);
      if (warnDetailLayer == null) {
        break missingId;
      }

      id = R.id.warn_detail_top_layer;
      Layer warnDetailTopLayer = rootView.findViewById(id);
      if (warnDetailTopLayer == null) {
        break missingId;
      }

      id = R.id.warn_info_layer;
      Layer warnInfoLayer = rootView.findViewById(id);
      if (warnInfoLayer == null) {
        break missingId;
      }

      // Last required view; once it is found, every lookup has passed and the binding can be
      // built.
      id = R.id.warn_info_top_layer;
      Layer warnInfoTopLayer = rootView.findViewById(id);
      if (warnInfoTopLayer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout a second time for the private root field, so getRoot
      // and consLayContent end up holding the same object.
      return new ActivityWarnningdetailBinding((ConstraintLayout) rootView, areaChartView,
          btnLayer, btnPause, btnReset, chartInfoTopLayer, chartLayer, consLayContent, consStatus,
          ivSymbol, line1, line2, line3, line4, line5, line6, rcyWarnningDetailView, tvBeginTime,
          tvBeginTimeHint, tvChartTopHint, tvChartTopSymbol, tvCount, tvCountHint, tvEndTime,
          tvEndTimeHint, tvStationName, tvStationNameHint, tvStatus, tvStatusHint, tvTerminal,
          tvTerminalHint, tvType, tvTypeHint, tvWarnDetailTopHint, tvWarnDetailTopSymbol,
          tvWarnTopHint, tvWarnTopSymbol, warnDetailLayer, warnDetailTopLayer, warnInfoLayer,
          warnInfoTopLayer);
    }
    // Reached only after a break. getResourceName turns the saved int ID into its full resource
    // name, so the message names the missing view by its layout ID rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A layout with a required ID removed
    // fails here at bind time rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
