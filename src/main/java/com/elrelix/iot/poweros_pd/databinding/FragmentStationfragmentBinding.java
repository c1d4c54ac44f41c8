/*
 * Wraps the fragment_stationfragment layout, whose root is a FrameLayout and which binds no child
 * views, so bind only checks and casts the root. The inflate overloads create the layout and pass
 * its root to bind.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class FragmentStationfragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentStationfragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout root; attachToParent true requires a
   * non-null parent for addView.
   */
  @NonNull
  public static FragmentStationfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stationfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationfragmentBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is rootView, since no child lookup
    // would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only this cast can fail: a root that is not a FrameLayout throws ClassCastException.
    return new FragmentStationfragmentBinding((FrameLayout) rootView);
  }
}
