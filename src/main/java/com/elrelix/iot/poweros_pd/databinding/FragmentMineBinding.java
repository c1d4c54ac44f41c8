/*
 * Binds the views of the fragment_mine layout, whose root is a ConstraintLayout, to eleven final
 * fields. The inflate overloads build the layout and hand its root to bind. bind resolves each id
 * in turn and either returns a complete binding or throws with the first id that was not found, so
 * a caller never holds a binding with null fields.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;
import com.elrelix.iot.poweros_pd.widget.PorterShapeImageView;

/**
 * getRoot is narrowed to ConstraintLayout, matching the cast in bind.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root; bind finds it like any other child, and its own
   * children are not bound to fields here.
   */
  @NonNull
  public final ConstraintLayout conlayVersionUpdate;

  @NonNull
  public final ImageView ivExitAccount;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivVersionUpdate;

  /**
   * The app's PorterShapeImageView type must match what the layout declares for mine_icon, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PorterShapeImageView mineIcon;

  /**
   * A ConstraintLayout Layer helper, bound so code can reach the group it references.
   */
  @NonNull
  public final Layer topMineInfo;

  @NonNull
  public final TextView tvCurVersion;

  @NonNull
  public final TextView tvDeptInfo;

  @NonNull
  public final TextView tvExitAccount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersionUpdate;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conlayVersionUpdate, @NonNull ImageView ivExitAccount,
      @NonNull ImageView ivRight, @NonNull ImageView ivVersionUpdate,
      @NonNull PorterShapeImageView mineIcon, @NonNull Layer topMineInfo,
      @NonNull TextView tvCurVersion, @NonNull TextView tvDeptInfo, @NonNull TextView tvExitAccount,
      @NonNull TextView tvUserName, @NonNull TextView tvVersionUpdate) {
    this.rootView = rootView;
    this.conlayVersionUpdate = conlayVersionUpdate;
    this.ivExitAccount = ivExitAccount;
    this.ivRight = ivRight;
    this.ivVersionUpdate = ivVersionUpdate;
    this.mineIcon = mineIcon;
    this.topMineInfo = topMineInfo;
    this.tvCurVersion = tvCurVersion;
    this.tvDeptInfo = tvDeptInfo;
    this.tvExitAccount = tvExitAccount;
    this.tvUserName = tvUserName;
    this.tvVersionUpdate = tvVersionUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no parent-derived LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout root rather than parent; the parent is
    // used only to build LayoutParams.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The sequence fixes the reported id: if iv_right and tv_user_name are both absent, the
      // message names iv_right, since it is checked earlier.
      id = R.id.conlay_version_update;
      ConstraintLayout conlayVersionUpdate = rootView.findViewById(id);
      if (conlayVersionUpdate == null) {
        break missingId;
      }

      id = R.id.iv_exit_account;
      ImageView ivExitAccount = rootView.findViewById(id);
      if (ivExitAccount == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_version_update;
      ImageView ivVersionUpdate = rootView.findViewById(id);
      if (ivVersionUpdate == null) {
        break missingId;
      }

      id = R.id.mine_icon;
      PorterShapeImageView mineIcon = rootView.findViewById(id);
      if (mineIcon == null) {
        break missingId;
      }

      id = R.id.top_mine_info;
      Layer topMineInfo = rootView.findViewById(id);
      if (topMineInfo == null) {
        break missingId;
      }

      id = R.id.tv_cur_version;
      TextView tvCurVersion = rootView.findViewById(id);
      if (tvCurVersion == null) {
        break missingId;
      }

      id = R.id.tv_dept_info;
      TextView tvDeptInfo = rootView.findViewById(id);
      if (tvDeptInfo == null) {
        break missingId;
      }

      id = R.id.tv_exit_account;
      TextView tvExitAccount = rootView.findViewById(id);
      if (tvExitAccount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_version_update;
      TextView tvVersionUpdate = rootView.findViewById(id);
      if (tvVersionUpdate == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // lookups have passed.
      return new FragmentMineBinding((ConstraintLayout) rootView, conlayVersionUpdate, ivExitAccount,
          ivRight, ivVersionUpdate, mineIcon, topMineInfo, tvCurVersion, tvDeptInfo, tvExitAccount,
          tvUserName, tvVersionUpdate);
    }
    // Turns the int id into readable package:id/name form for the message, such as one ending in
    // id/tv_dept_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
