/*
 * Binds the activity_web layout, whose root LinearLayout must contain a child LinearLayout exposed
 * as webLinear. The inflate overloads build the tree and call bind. bind checks that single child
 * and throws if it is absent.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout webLinear;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout webLinear) {
    this.rootView = rootView;
    this.webLinear = webLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; layout parameters on the root are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root stays the inflated view. A non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // With one lookup there is no labeled block; the same ID is used both for the search and for
    // the error message.
    LinearLayout webLinear = rootView.findViewById(R.id.web_linear);
    if (webLinear == null) {
      String missingId = rootView.getResources().getResourceName(R.id.web_linear);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast without a check, after the child was found.
    return new ActivityWebBinding((LinearLayout) rootView, webLinear);
  }
}
