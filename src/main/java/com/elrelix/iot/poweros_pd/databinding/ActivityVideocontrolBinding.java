/*
 * Wraps an inflated activity_videocontrol view tree, rooted in a FrameLayout, in an object with
 * final fields for its children: a loading indicator, a set of image buttons plus one Button,
 * Layer helpers, radio controls, text views, a WebRTC SurfaceViewRenderer and an EVideoView.
 * inflate creates the tree, bind finds each required child by id in a fixed order, and the private
 * constructor runs only after every lookup succeeds. A missing child makes bind throw, so a
 * binding never holds a null field.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;
import com.elrelix.iot.poweros_pd.videoview.EVideoView;
import com.wang.avi.AVLoadingIndicatorView;

import org.webrtc.SurfaceViewRenderer;

/**
 * Fields are filled once in the constructor and never reassigned, so any code holding the binding
 * sees the same view objects for the binding's whole life.
 */
public final class ActivityVideocontrolBinding implements ViewBinding {
  /**
   * This is the same object that bind received, narrowed to FrameLayout by the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aviloading;

  @NonNull
  public final ImageView btnAdd;

  /**
   * This is the only Button among the control fields, and its neighbours are ImageViews. The
   * layout must use matching classes, or bind's typed lookups fail with ClassCastException.
   */
  @NonNull
  public final Button btnCenter;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnLeftDown;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final ImageView btnRightDown;

  @NonNull
  public final ImageView btnToUp;

  @NonNull
  public final Layer cameraInfoTopLayer;

  @NonNull
  public final Layer controlBtnLayer;

  @NonNull
  public final RadioButton radioCurrentImage;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvStationName;

  /**
   * SurfaceViewRenderer comes from the WebRTC Android library, and bind requires the view with id
   * video_surface_render to be this type or a subclass.
   */
  @NonNull
  public final SurfaceViewRenderer videoSurfaceRender;

  @NonNull
  public final EVideoView videoView;

  /**
   * The constructor is private so only bind can construct an instance, passing references it has
   * already checked against null.
   */
  private ActivityVideocontrolBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView aviloading, @NonNull ImageView btnAdd,
      @NonNull Button btnCenter, @NonNull ImageView btnDown, @NonNull ImageView btnLeft,
      @NonNull ImageView btnLeftDown, @NonNull ImageView btnMinus, @NonNull ImageView btnRight,
      @NonNull ImageView btnRightDown, @NonNull ImageView btnToUp,
      @NonNull Layer cameraInfoTopLayer, @NonNull Layer controlBtnLayer,
      @NonNull RadioButton radioCurrentImage, @NonNull RadioGroup radioGroup,
      @NonNull TextView tvCameraName, @NonNull TextView tvStationName,
      @NonNull SurfaceViewRenderer videoSurfaceRender, @NonNull EVideoView videoView) {
    this.rootView = rootView;
    this.aviloading = aviloading;
    this.btnAdd = btnAdd;
    this.btnCenter = btnCenter;
    this.btnDown = btnDown;
    this.btnLeft = btnLeft;
    this.btnLeftDown = btnLeftDown;
    this.btnMinus = btnMinus;
    this.btnRight = btnRight;
    this.btnRightDown = btnRightDown;
    this.btnToUp = btnToUp;
    this.cameraInfoTopLayer = cameraInfoTopLayer;
    this.controlBtnLayer = controlBtnLayer;
    this.radioCurrentImage = radioCurrentImage;
    this.radioGroup = radioGroup;
    this.tvCameraName = tvCameraName;
    this.tvStationName = tvStationName;
    this.videoSurfaceRender = videoSurfaceRender;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideocontrolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params, and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideocontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent in place of the new root. Attaching
    // is done by hand on the next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_videocontrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, and its lookups search only root's subtree.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout for the final cast to succeed, so a tree with every id present
   * but another root class still fails, with ClassCastException.
   */
  @NonNull
  public static ActivityVideocontrolBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in declaration order from aviloading to video_view, and only the first absent id
    // is reported even if several are missing.
    missingId: {
      id = R.id.aviloading;
      // The generic findViewById result is cast to AVLoadingIndicatorView on assignment, so a
      // differently typed view with this id throws before the null check.
      AVLoadingIndicatorView aviloading = rootView.findViewById(id);
      if (aviloading == null) {
        break missingId;
      }

      id = R.id.btn_add;
      ImageView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_center;
      Button btnCenter = rootView.findViewById(id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_down;
      ImageView btnDown = rootView.findViewById(id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_left;
      ImageView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_left_down;
      ImageView btnLeftDown = rootView.findViewById(id);
      if (btnLeftDown == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      ImageView btnMinus = rootView.findViewById(id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_right;
      ImageView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_right_down;
      ImageView btnRightDown = rootView.findViewById(id);
      if (btnRightDown == null) {
        break missingId;
      }

      id = R.id.btn_to_up;
      ImageView btnToUp = rootView.findViewById(id);
      if (btnToUp == null) {
        break missingId;
      }

      id = R.id.camera_info_top_layer;
      Layer cameraInfoTopLayer = rootView.findViewById(id);
      if (cameraInfoTopLayer == null) {
        break missingId;
      }

      id = R.id.control_btn_layer;
      Layer controlBtnLayer = rootView.findViewById(id);
      if (controlBtnLayer == null) {
        break missingId;
      }

      id = R.id.radio_current_image;
      RadioButton radioCurrentImage = rootView.findViewById(id);
      if (radioCurrentImage == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      TextView tvCameraName = rootView.findViewById(id);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.video_surface_render;
      SurfaceViewRenderer videoSurfaceRender = rootView.findViewById(id);
      if (videoSurfaceRender == null) {
        break missingId;
      }

      id = R.id.video_view;
      EVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only once all eighteen views have been found.
      return new ActivityVideocontrolBinding((FrameLayout) rootView, aviloading, btnAdd, btnCenter,
          btnDown, btnLeft, btnLeftDown, btnMinus, btnRight, btnRightDown, btnToUp,
          cameraInfoTopLayer, controlBtnLayer, radioCurrentImage, radioGroup, tvCameraName,
          tvStationName, videoSurfaceRender, videoView);
    }
    // Produces a message such as "Missing required view with ID:
    // com.elrelix.iot.poweros_pd:id/video_view".
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the numeric id, goes into the message, so the missing view can be
    // identified from a stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
