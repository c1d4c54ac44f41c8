/*
 * Binds the loading_view layout: a RelativeLayout root that contains one ProgressBar. inflate
 * builds the tree and passes it to bind, which looks up the progress bar by id. The root itself is
 * exposed twice, once through getRoot and once as the loadtingView field. When loading_bar is
 * absent, bind throws with its resource name.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout loadtingView;

  private LoadingViewBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loadingBar,
      @NonNull RelativeLayout loadtingView) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.loadtingView = loadtingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the addView below attaches
    // the root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Only loading_bar is searched for, so it is the only view a failure can name.
    missingId: {
      id = R.id.loading_bar;
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, so it can never cause the missing-view
      // exception, but a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout loadtingView = (RelativeLayout) rootView;

      return new LoadingViewBinding((RelativeLayout) rootView, loadingBar, loadtingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
