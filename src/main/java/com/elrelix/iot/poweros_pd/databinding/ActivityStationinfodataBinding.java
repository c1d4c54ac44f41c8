/*
 * Turns an inflated activity_stationinfodata view tree into one object with a ConstraintLayout
 * root and public final fields for the buttons, status images, Layer helpers, three RecyclerViews
 * and text views in that tree. Control runs from inflate to bind to the private constructor.
 * inflate builds the tree, bind looks up every required child by id in a fixed order, and the
 * object is built only once all of them are found. If any lookup fails, bind throws instead of
 * returning, so every instance that exists has all its fields non-null, and they never change
 * afterwards.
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

/**
 * Callers read views straight from the fields, so each lookup happens once per binding rather than
 * on every access.
 */
public final class ActivityStationinfodataBinding implements ViewBinding {
  /**
   * This is the same View that bind received, kept under its ConstraintLayout type, and getRoot is
   * its only outlet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final Button btnReflesh;

  @NonNull
  public final Layer cameraInfoTopLayer;

  @NonNull
  public final Layer environmentInfoTopLayer;

  @NonNull
  public final ImageView ivStationStatus;

  @NonNull
  public final TextView ivStationStatusHint;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rcyEnvironmentListView;

  @NonNull
  public final RecyclerView rcyTerminalListView;

  @NonNull
  public final RecyclerView rcyWarnListView;

  @NonNull
  public final Layer terminalInfoTopLayer;

  @NonNull
  public final TextView tvCameraTopHint;

  @NonNull
  public final TextView tvCameraTopSymbol;

  @NonNull
  public final TextView tvEnvironmentTopHint;

  @NonNull
  public final TextView tvEnvironmentTopSymbol;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvTerminalTopHint;

  @NonNull
  public final TextView tvTerminalTopSymbol;

  @NonNull
  public final TextView tvWarnTopHint;

  @NonNull
  public final TextView tvWarnTopSymbol;

  @NonNull
  public final Layer warnInfoTopLayer;

  private ActivityStationinfodataBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLocation,
      @NonNull Button btnReflesh, @NonNull Layer cameraInfoTopLayer,
      @NonNull Layer environmentInfoTopLayer, @NonNull ImageView ivStationStatus,
      @NonNull TextView ivStationStatusHint, @NonNull ImageView ivVideo, @NonNull View line,
      @NonNull RecyclerView rcyEnvironmentListView, @NonNull RecyclerView rcyTerminalListView,
      @NonNull RecyclerView rcyWarnListView, @NonNull Layer terminalInfoTopLayer,
      @NonNull TextView tvCameraTopHint, @NonNull TextView tvCameraTopSymbol,
      @NonNull TextView tvEnvironmentTopHint, @NonNull TextView tvEnvironmentTopSymbol,
      @NonNull TextView tvStationAddress, @NonNull TextView tvStationName,
      @NonNull TextView tvTerminalTopHint, @NonNull TextView tvTerminalTopSymbol,
      @NonNull TextView tvWarnTopHint, @NonNull TextView tvWarnTopSymbol,
      @NonNull Layer warnInfoTopLayer) {
    // Assignments follow the parameter list, and each field is written once here and is final
    // afterwards.
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.btnReflesh = btnReflesh;
    this.cameraInfoTopLayer = cameraInfoTopLayer;
    this.environmentInfoTopLayer = environmentInfoTopLayer;
    this.ivStationStatus = ivStationStatus;
    this.ivStationStatusHint = ivStationStatusHint;
    this.ivVideo = ivVideo;
    this.line = line;
    this.rcyEnvironmentListView = rcyEnvironmentListView;
    this.rcyTerminalListView = rcyTerminalListView;
    this.rcyWarnListView = rcyWarnListView;
    this.terminalInfoTopLayer = terminalInfoTopLayer;
    this.tvCameraTopHint = tvCameraTopHint;
    this.tvCameraTopSymbol = tvCameraTopSymbol;
    this.tvEnvironmentTopHint = tvEnvironmentTopHint;
    this.tvEnvironmentTopSymbol = tvEnvironmentTopSymbol;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
    this.tvTerminalTopHint = tvTerminalTopHint;
    this.tvTerminalTopSymbol = tvTerminalTopSymbol;
    this.tvWarnTopHint = tvWarnTopHint;
    this.tvWarnTopSymbol = tvWarnTopSymbol;
    this.warnInfoTopLayer = warnInfoTopLayer;
  }

  /**
   * Returns the root of the tree the fields were found in; the binding holds no state beyond these
   * references.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is left
   * unattached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityStationinfodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly for
   * addView; when it is false, parent may be null.
   */
  @NonNull
  public static ActivityStationinfodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so parent only supplies layout params here.
    // Attaching is done below so that the returned view is the layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_stationinfodata, parent, false);
    // Attachment happens before bind, so the binding is built over a tree already inside parent;
    // bind's lookups start at root and do not see parent's other children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree that was inflated elsewhere, but rootView must be a ConstraintLayout
   * because it is cast to one at the end; otherwise a ClassCastException follows.
   */
  @NonNull
  public static ActivityStationinfodataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run top to bottom and stop at the first absent id, so when several views are missing
    // only the first in this order is reported, with btn_location checked before btn_reflesh and
    // so on.
    missingId: {
      id = R.id.btn_location;
      // findViewById is generic and its result is cast to the declared type on assignment, so a
      // view with this id but of another class throws ClassCastException before reaching the null
      // check.
      Button btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_reflesh;
      Button btnReflesh = rootView.findViewById(id);
      if (btnReflesh == null) {
        break missingId;
      }

      id = R.id.camera_info_top_layer;
      Layer cameraInfoTopLayer = rootView.findViewById(id);
      if (cameraInfoTopLayer == null) {
        break missingId;
      }

      id = R.id.environment_info_top_layer;
      Layer environmentInfoTopLayer = rootView.findViewById(id);
      if (environmentInfoTopLayer == null) {
        break missingId;
      }

      id = R.id.iv_station_status;
      ImageView ivStationStatus = rootView.findViewById(id);
      if (ivStationStatus == null) {
        break missingId;
      }

      id = R.id.iv_station_status_hint;
      TextView ivStationStatusHint = rootView.findViewById(id);
      if (ivStationStatusHint == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so a widget of any class with id line satisfies this lookup.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rcy_environment_list_view;
      RecyclerView rcyEnvironmentListView = rootView.findViewById(id);
      if (rcyEnvironmentListView == null) {
        break missingId;
      }

      id = R.id.rcy_terminal_list_view;
      RecyclerView rcyTerminalListView = rootView.findViewById(id);
      if (rcyTerminalListView == null) {
        break missingId;
      }

      id = R.id.rcy_warn_list_view;
      RecyclerView rcyWarnListView = rootView.findViewById(id);
      if (rcyWarnListView == null) {
        break missingId;
      }

      id = R.id.terminal_info_top_layer;
      Layer terminalInfoTopLayer = rootView.findViewById(id);
      if (terminalInfoTopLayer == null) {
        break missingId;
      }

      id = R.id.tv_camera_top_hint;
      TextView tvCameraTopHint = rootView.findViewById(id);
      if (tvCameraTopHint == null) {
        break missingId;
      }

      id = R.id.tv_camera_top_symbol;
      TextView tvCameraTopSymbol = rootView.findViewById(id);
      if (tvCameraTopSymbol == null) {
        break missingId;
      }

      id = R.id.tv_environment_top_hint;
      TextView tvEnvironmentTopHint = rootView.findViewById(id);
      if (tvEnvironmentTopHint == null) {
        break missingId;
      }

      id = R.id.tv_environment_top_symbol;
      TextView tvEnvironmentTopSymbol = rootView.findViewById(id);
      if (tvEnvironmentTopSymbol == null) {
        break missingId;
      }

      id = R.id.tv_station_address;
      TextView tvStationAddress = rootView.findViewById(id);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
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

      id = R.id.warn_info_top_layer;
      Layer warnInfoTopLayer = rootView.findViewById(id);
      if (warnInfoTopLayer == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; this cast is why bind needs a
      // ConstraintLayout root even though its parameter accepts any View.
      return new ActivityStationinfodataBinding((ConstraintLayout) rootView, btnLocation,
          btnReflesh, cameraInfoTopLayer, environmentInfoTopLayer, ivStationStatus,
          ivStationStatusHint, ivVideo, line, rcyEnvironmentListView, rcyTerminalListView,
          rcyWarnListView, terminalInfoTopLayer, tvCameraTopHint, tvCameraTopSymbol,
          tvEnvironmentTopHint, tvEnvironmentTopSymbol, tvStationAddress, tvStationName,
          tvTerminalTopHint, tvTerminalTopSymbol, tvWarnTopHint, tvWarnTopSymbol,
          warnInfoTopLayer);
    }
    // getResourceName returns "package:type/entry", for example
    // "com.elrelix.iot.poweros_pd:id/btn_location" when btn_location is absent. Throwing here means a
    // caller never gets a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the integer id, so it names the missing
    // view directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
