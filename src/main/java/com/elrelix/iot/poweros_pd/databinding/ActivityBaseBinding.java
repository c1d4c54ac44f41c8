/*
 * Binds the shared base layout: a frame for page content plus two included sub-layouts, each
 * wrapped in its own binding class. bind looks up the frame, then the loading and top include
 * roots, and hands each include root to that binding's own bind. A view missing inside an include
 * is reported by the nested bind, while a missing top-level view throws here with its resource
 * name.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout baseFrameContent;

  @NonNull
  public final LoadingViewBinding loading;

  @NonNull
  public final TopLayoutBinding top;

  private ActivityBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseFrameContent, @NonNull LoadingViewBinding loading,
      @NonNull TopLayoutBinding top) {
    this.rootView = rootView;
    this.baseFrameContent = baseFrameContent;
    this.loading = loading;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_frame_content;
      FrameLayout baseFrameContent = rootView.findViewById(id);
      if (baseFrameContent == null) {
        break missingId;
      }

      // An include is found by its own id and only then bound as a whole, so the nested binding
      // checks its inner views after this check passes.
      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      LoadingViewBinding binding_loading = LoadingViewBinding.bind(loading);

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }
      TopLayoutBinding binding_top = TopLayoutBinding.bind(top);

      // The root must be a ConstraintLayout, as the cast requires.
      return new ActivityBaseBinding((ConstraintLayout) rootView, baseFrameContent,
          binding_loading, binding_top);
    }
    // Reached only by a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
