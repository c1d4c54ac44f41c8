/*
 * Binds the five views of the installalertlayout layout: a title, agree and disagree buttons, a
 * ScrollView and a TextView. The inflate overloads build the layout and pass its root to bind.
 * bind resolves the ids in order and returns a binding only if every one is present; otherwise it
 * throws with the first missing id.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class InstallalertlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  /**
   * ScrollView accepts one direct child, so any content shown under it sits inside that single
   * child.
   */
  @NonNull
  public final ScrollView scContent;

  @NonNull
  public final TextView tvCon1;

  private InstallalertlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertTitle, @NonNull Button btnAgree, @NonNull Button btnDisagree,
      @NonNull ScrollView scContent, @NonNull TextView tvCon1) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.scContent = scContent;
    this.tvCon1 = tvCon1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallalertlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived LayoutParams are applied to the root yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallalertlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout root rather than parent; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.installalertlayout, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallalertlayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If both btn_agree and tv_con1 are missing, the message names btn_agree, because it is
      // checked first.
      id = R.id.alert_title;
      TextView alertTitle = rootView.findViewById(id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = rootView.findViewById(id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.sc_content;
      ScrollView scContent = rootView.findViewById(id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.tv_con1;
      TextView tvCon1 = rootView.findViewById(id);
      if (tvCon1 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new InstallalertlayoutBinding((ConstraintLayout) rootView, alertTitle, btnAgree,
          btnDisagree, scContent, tvCon1);
    }
    // Builds the message from the package:id/name form of the failed id, such as one ending in
    // id/sc_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
