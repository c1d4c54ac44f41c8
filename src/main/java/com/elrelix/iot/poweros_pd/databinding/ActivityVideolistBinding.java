/*
 * Wraps an inflated activity_videolist view tree, rooted in a ConstraintLayout, in an object with
 * final fields for its children: three nested ConstraintLayouts, two ImageViews, a RadioGroup, two
 * RadioButtons, two RecyclerViews and five TextViews. inflate builds the tree and hands it to
 * bind, which looks up each id in order and constructs the binding only when none is missing.
 * Otherwise bind throws, so no instance ever has a null field.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

/**
 * All references are resolved once by bind, so screen code reads fields instead of repeating
 * lookups.
 */
public final class ActivityVideolistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, not Layer, so the layout must declare a ConstraintLayout or
   * subclass under camera_num_layer; the same holds for the two fields below.
   */
  @NonNull
  public final ConstraintLayout cameraNumLayer;

  @NonNull
  public final ConstraintLayout chooseCameraLayer;

  @NonNull
  public final ConstraintLayout chooseDateLayer;

  @NonNull
  public final ImageView ivRight;

  /**
   * iv_right1 is a separate id from iv_right, and each needs its own view in the layout.
   */
  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final RadioButton radioCurrentImage;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioHistoryImage;

  @NonNull
  public final RecyclerView rcyCurrentPhotoView;

  @NonNull
  public final RecyclerView rcyHistoryPhotoView;

  @NonNull
  public final TextView tvCameraNum;

  @NonNull
  public final TextView tvCameraNumHint;

  @NonNull
  public final TextView tvChooseCameraName;

  @NonNull
  public final TextView tvChooseDate;

  @NonNull
  public final TextView tvDate;

  /**
   * The constructor is private so that bind, after its null checks, is the only source of
   * instances.
   */
  private ActivityVideolistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraNumLayer, @NonNull ConstraintLayout chooseCameraLayer,
      @NonNull ConstraintLayout chooseDateLayer, @NonNull ImageView ivRight,
      @NonNull ImageView ivRight1, @NonNull RadioButton radioCurrentImage,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioHistoryImage,
      @NonNull RecyclerView rcyCurrentPhotoView, @NonNull RecyclerView rcyHistoryPhotoView,
      @NonNull TextView tvCameraNum, @NonNull TextView tvCameraNumHint,
      @NonNull TextView tvChooseCameraName, @NonNull TextView tvChooseDate,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.cameraNumLayer = cameraNumLayer;
    this.chooseCameraLayer = chooseCameraLayer;
    this.chooseDateLayer = chooseDateLayer;
    this.ivRight = ivRight;
    this.ivRight1 = ivRight1;
    this.radioCurrentImage = radioCurrentImage;
    this.radioGroup = radioGroup;
    this.radioHistoryImage = radioHistoryImage;
    this.rcyCurrentPhotoView = rcyCurrentPhotoView;
    this.rcyHistoryPhotoView = rcyHistoryPhotoView;
    this.tvCameraNum = tvCameraNum;
    this.tvCameraNumHint = tvCameraNumHint;
    this.tvChooseCameraName = tvChooseCameraName;
    this.tvChooseDate = tvChooseDate;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind was given, and every field is a view inside this tree.
    return rootView;
  }

  @NonNull
  public static ActivityVideolistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. If
    // attachToParent is true the next line attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_videolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated some other way, as long as its root is a ConstraintLayout,
   * which the final cast requires.
   */
  @NonNull
  public static ActivityVideolistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run from camera_num_layer to tv_date, and when several views are absent only the
    // first one in this order appears in the exception.
    missingId: {
      id = R.id.camera_num_layer;
      // The generic lookup is cast to ConstraintLayout on assignment, so a view of another class
      // with this id throws ClassCastException instead of taking the null branch.
      ConstraintLayout cameraNumLayer = rootView.findViewById(id);
      if (cameraNumLayer == null) {
        break missingId;
      }

      id = R.id.choose_camera_layer;
      ConstraintLayout chooseCameraLayer = rootView.findViewById(id);
      if (chooseCameraLayer == null) {
        break missingId;
      }

      id = R.id.choose_date_layer;
      ConstraintLayout chooseDateLayer = rootView.findViewById(id);
      if (chooseDateLayer == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right1;
      ImageView ivRight1 = rootView.findViewById(id);
      if (ivRight1 == null) {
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

      id = R.id.radio_history_image;
      RadioButton radioHistoryImage = rootView.findViewById(id);
      if (radioHistoryImage == null) {
        break missingId;
      }

      id = R.id.rcy_current_photo_view;
      RecyclerView rcyCurrentPhotoView = rootView.findViewById(id);
      if (rcyCurrentPhotoView == null) {
        break missingId;
      }

      id = R.id.rcy_history_photo_view;
      RecyclerView rcyHistoryPhotoView = rootView.findViewById(id);
      if (rcyHistoryPhotoView == null) {
        break missingId;
      }

      id = R.id.tv_camera_num;
      TextView tvCameraNum = rootView.findViewById(id);
      if (tvCameraNum == null) {
        break missingId;
      }

      id = R.id.tv_camera_num_hint;
      TextView tvCameraNumHint = rootView.findViewById(id);
      if (tvCameraNumHint == null) {
        break missingId;
      }

      id = R.id.tv_choose_camera_name;
      TextView tvChooseCameraName = rootView.findViewById(id);
      if (tvChooseCameraName == null) {
        break missingId;
      }

      id = R.id.tv_choose_date;
      TextView tvChooseDate = rootView.findViewById(id);
      if (tvChooseDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have returned non-null views.
      return new ActivityVideolistBinding((ConstraintLayout) rootView, cameraNumLayer,
          chooseCameraLayer, chooseDateLayer, ivRight, ivRight1, radioCurrentImage, radioGroup,
          radioHistoryImage, rcyCurrentPhotoView, rcyHistoryPhotoView, tvCameraNum, tvCameraNumHint,
          tvChooseCameraName, tvChooseDate, tvDate);
    }
    // For example, an absent tv_date gives "Missing required view with ID:
    // com.elrelix.iot.poweros_pd:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never need a null check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
