/*
 * Holds typed references to the six views of the app-download layout, so callers reach them
 * without lookups or casts. The inflate overloads build the layout and pass its root to bind. bind
 * finds each required view under that root in a fixed order, then either returns a filled binding
 * or throws, naming the first view it could not find. getRoot returns that same root for use as
 * the screen's content.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;
import com.github.jlmd.animatedcircleloadingview.AnimatedCircleLoadingView;

public final class ActivityAppDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final Button btnInstall;

  /**
   * A view type from the jlmd animated circle loading library, not a platform widget.
   */
  @NonNull
  public final AnimatedCircleLoadingView circleLoadingView;

  @NonNull
  public final TextView tvFilesize;

  @NonNull
  public final TextView tvHintContent;

  @NonNull
  public final TextView tvLoadingHint;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null.
   */
  private ActivityAppDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgain,
      @NonNull Button btnInstall, @NonNull AnimatedCircleLoadingView circleLoadingView,
      @NonNull TextView tvFilesize, @NonNull TextView tvHintContent,
      @NonNull TextView tvLoadingHint) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnInstall = btnInstall;
    this.circleLoadingView = circleLoadingView;
    this.tvFilesize = tvFilesize;
    this.tvHintContent = tvHintContent;
    this.tvLoadingHint = tvLoadingHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so the result is the inflated root
    // rather than the parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDownloadBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_again;
      Button btnAgain = rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_install;
      Button btnInstall = rootView.findViewById(id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.circle_loading_view;
      AnimatedCircleLoadingView circleLoadingView = rootView.findViewById(id);
      if (circleLoadingView == null) {
        break missingId;
      }

      id = R.id.tv_filesize;
      TextView tvFilesize = rootView.findViewById(id);
      if (tvFilesize == null) {
        break missingId;
      }

      id = R.id.tv_hint_content;
      TextView tvHintContent = rootView.findViewById(id);
      if (tvHintContent == null) {
        break missingId;
      }

      id = R.id.tv_loading_hint;
      TextView tvLoadingHint = rootView.findViewById(id);
      if (tvLoadingHint == null) {
        break missingId;
      }

      return new ActivityAppDownloadBinding((ConstraintLayout) rootView, btnAgain, btnInstall,
          circleLoadingView, tvFilesize, tvHintContent, tvLoadingHint);
    }
    // Reached only by a break; getResourceName gives the full package:type/entry name, so a
    // missing install button yields a name ending in id/btn_install.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
