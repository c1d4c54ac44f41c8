/*
 * Binds the map layout's two views, an AMap MapView and a text view, under a ConstraintLayout
 * root. bind finds the map first and the text view second, so if both are missing the error names
 * the map.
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

import com.amap.api.maps.MapView;
import com.elrelix.iot.poweros_pd.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding forwards no lifecycle calls; the AMap MapView expects its owner to call onCreate,
   * onResume, onPause and onDestroy on it.
   */
  @NonNull
  public final MapView myMapView;

  @NonNull
  public final TextView tvLongitudeLatitude;

  private ActivityMapBinding(@NonNull ConstraintLayout rootView, @NonNull MapView myMapView,
      @NonNull TextView tvLongitudeLatitude) {
    this.rootView = rootView;
    this.myMapView = myMapView;
    this.tvLongitudeLatitude = tvLongitudeLatitude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_mapView;
      MapView myMapView = rootView.findViewById(id);
      if (myMapView == null) {
        break missingId;
      }

      id = R.id.tv_longitude_latitude;
      TextView tvLongitudeLatitude = rootView.findViewById(id);
      if (tvLongitudeLatitude == null) {
        break missingId;
      }

      // Reached only once both lookups succeed; the root must be a ConstraintLayout.
      return new ActivityMapBinding((ConstraintLayout) rootView, myMapView, tvLongitudeLatitude);
    }
    // Reached only by a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
