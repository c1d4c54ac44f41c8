/*
 * Gives typed access to the sixteen views of the login layout: edit texts, checkboxes, images,
 * nested constraint layouts, text views and one button. inflate builds the layout and passes the
 * root to bind, which looks up every view in a fixed order. bind stops at the first view that is
 * missing and throws with that view's resource name. Only when all sixteen are found does it build
 * a binding, so every public field is non-null for the life of the instance.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * An ImageView, not a Button, so click handling is set on it as on any view.
   */
  @NonNull
  public final ImageView btnShowpwd;

  @NonNull
  public final CheckBox ckboxPrivacy;

  /**
   * The three ConstraintLayout fields are containers inside the layout, distinct from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout conlayName;

  @NonNull
  public final ConstraintLayout conplayPwd;

  @NonNull
  public final ConstraintLayout consLayPrivacy;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgIcName;

  @NonNull
  public final ImageView imgIcPwd;

  /**
   * A CheckBox despite its name; read the choice with isChecked rather than treating the field as
   * a boolean.
   */
  @NonNull
  public final CheckBox isSavePwd;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAgreeText;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * A TextView bound to the view with id version, not a version value.
   */
  @NonNull
  public final TextView version;

  /**
   * Parameter order matches the field order and the call in bind, so adding a view means changing
   * all three together.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ImageView btnShowpwd, @NonNull CheckBox ckboxPrivacy,
      @NonNull ConstraintLayout conlayName, @NonNull ConstraintLayout conplayPwd,
      @NonNull ConstraintLayout consLayPrivacy, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull ImageView imgIcName, @NonNull ImageView imgIcPwd, @NonNull CheckBox isSavePwd,
      @NonNull ImageView ivLogo, @NonNull TextView tvAgreeText, @NonNull TextView tvAppName,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView version) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnShowpwd = btnShowpwd;
    this.ckboxPrivacy = ckboxPrivacy;
    this.conlayName = conlayName;
    this.conplayPwd = conplayPwd;
    this.consLayPrivacy = consLayPrivacy;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.imgIcName = imgIcName;
    this.imgIcPwd = imgIcPwd;
    this.isSavePwd = isSavePwd;
    this.ivLogo = ivLogo;
    this.tvAgreeText = tvAgreeText;
    this.tvAppName = tvAppName;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the view being sought, so after a break it names the first one missing.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_showpwd;
      ImageView btnShowpwd = rootView.findViewById(id);
      if (btnShowpwd == null) {
        break missingId;
      }

      id = R.id.ckbox_privacy;
      CheckBox ckboxPrivacy = rootView.findViewById(id);
      if (ckboxPrivacy == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these nested layouts and any views inside them
      // are found from the root whatever their depth.
      id = R.id.conlay_name;
      ConstraintLayout conlayName = rootView.findViewById(id);
      if (conlayName == null) {
        break missingId;
      }

      id = R.id.conplay_pwd;
      ConstraintLayout conplayPwd = rootView.findViewById(id);
      if (conplayPwd == null) {
        break missingId;
      }

      id = R.id.cons_lay_privacy;
      ConstraintLayout consLayPrivacy = rootView.findViewById(id);
      if (consLayPrivacy == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.img_ic_name;
      ImageView imgIcName = rootView.findViewById(id);
      if (imgIcName == null) {
        break missingId;
      }

      id = R.id.img_ic_pwd;
      ImageView imgIcPwd = rootView.findViewById(id);
      if (imgIcPwd == null) {
        break missingId;
      }

      id = R.id.is_save_pwd;
      CheckBox isSavePwd = rootView.findViewById(id);
      if (isSavePwd == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      TextView tvAgreeText = rootView.findViewById(id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; another root type fails this cast with a
      // ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, btnShowpwd,
          ckboxPrivacy, conlayName, conplayPwd, consLayPrivacy, etPhone, etPwd, imgIcName, imgIcPwd,
          isSavePwd, ivLogo, tvAgreeText, tvAppName, tvPrivacyPolicy, version);
    }
    // Reached only by a break; for example, if the password field alone were absent, the message
    // would end in id/et_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
