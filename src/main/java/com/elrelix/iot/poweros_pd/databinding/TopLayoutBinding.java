/*
 * Turns the top_layout resource into a typed holder of its views. Both inflate overloads build the
 * view tree and pass its root to bind, which looks up three children by id and builds the binding
 * only if all three are found. The root view is stored twice, as rootView and as baseTopView.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class TopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseTopView;

  @NonNull
  public final ImageView imBaseBack;

  @NonNull
  public final TextView tvBaseMenu;

  @NonNull
  public final TextView tvBaseTitle;

  private TopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baseTopView,
      @NonNull ImageView imBaseBack, @NonNull TextView tvBaseMenu, @NonNull TextView tvBaseTitle) {
    this.rootView = rootView;
    this.baseTopView = baseTopView;
    this.imBaseBack = imBaseBack;
    this.tvBaseMenu = tvBaseMenu;
    this.tvBaseTitle = tvBaseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object as baseTopView, since bind passes the root for both.
    return rootView;
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is attached nowhere and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here and done by hand below; if attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This unchecked cast makes bind require a RelativeLayout root; any other view throws
      // ClassCastException before any child is looked up.
      RelativeLayout baseTopView = (RelativeLayout) rootView;

      id = R.id.im_base_back;
      ImageView imBaseBack = rootView.findViewById(id);
      if (imBaseBack == null) {
        break missingId;
      }

      id = R.id.tv_base_menu;
      TextView tvBaseMenu = rootView.findViewById(id);
      if (tvBaseMenu == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = rootView.findViewById(id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      return new TopLayoutBinding((RelativeLayout) rootView, baseTopView, imBaseBack, tvBaseMenu,
          tvBaseTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
