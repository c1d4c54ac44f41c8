/*
 * Binds fragment_base: a RelativeLayout root holding a FrameLayout content area and an included
 * loading layout. bind finds the FrameLayout, then finds the included layout's root view and hands
 * it to LoadingViewBinding.bind. As a result, loading is a nested binding with its own fields
 * rather than a plain view. The root object serves both as the private root and as rlBaseView.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout baseFrameContent;

  /**
   * Nested binding for the included layout, built only after its root view has been found under
   * this layout.
   */
  @NonNull
  public final LoadingViewBinding loading;

  /**
   * The same object as getRoot; bind casts the root here rather than looking it up.
   */
  @NonNull
  public final RelativeLayout rlBaseView;

  private FragmentBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout baseFrameContent, @NonNull LoadingViewBinding loading,
      @NonNull RelativeLayout rlBaseView) {
    this.rootView = rootView;
    this.baseFrameContent = baseFrameContent;
    this.loading = loading;
    this.rlBaseView = rlBaseView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.base_frame_content;
      FrameLayout baseFrameContent = rootView.findViewById(id);
      if (baseFrameContent == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as plain View. Only the include's ID is checked here; anything required inside
      // it is left to LoadingViewBinding.bind.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      LoadingViewBinding binding_loading = LoadingViewBinding.bind(loading);

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after the
      // lookups have passed.
      RelativeLayout rlBaseView = (RelativeLayout) rootView;

      return new FragmentBaseBinding((RelativeLayout) rootView, baseFrameContent, binding_loading,
          rlBaseView);
    }
    // id still holds whichever of the two IDs was not found, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
