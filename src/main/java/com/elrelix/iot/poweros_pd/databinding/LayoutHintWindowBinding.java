/*
 * Binds the layout_hint_window layout: two guidelines and seven text views inside a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, and bind may also be given
 * a tree inflated by other means. bind finds each required view by id in a fixed order and throws
 * on the first one absent. Otherwise it returns a holder whose public fields give direct access to
 * those views.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class LayoutHintWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline line;

  @NonNull
  public final Guideline lineVer;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvDealHint;

  @NonNull
  public final TextView tvHand;

  @NonNull
  public final TextView tvHandHint;

  @NonNull
  public final TextView tvHelpHint;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvResetHint;

  /**
   * Private, so instances only come from bind after all nine child views were found.
   */
  private LayoutHintWindowBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline line,
      @NonNull Guideline lineVer, @NonNull TextView tvDeal, @NonNull TextView tvDealHint,
      @NonNull TextView tvHand, @NonNull TextView tvHandHint, @NonNull TextView tvHelpHint,
      @NonNull TextView tvReset, @NonNull TextView tvResetHint) {
    this.rootView = rootView;
    this.line = line;
    this.lineVer = lineVer;
    this.tvDeal = tvDeal;
    this.tvDealHint = tvDealHint;
    this.tvHand = tvHand;
    this.tvHandHint = tvHandHint;
    this.tvHelpHint = tvHelpHint;
    this.tvReset = tvReset;
    this.tvResetHint = tvResetHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHintWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHintWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToRoot is false; the
    // explicit addView does the attaching and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_hint_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHintWindowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is set before each search, so breaking out of this block leaves it on the view that could
    // not be found; for example, with line and line_ver present but tv_Deal absent, the message
    // names tv_Deal.
    missingId: {
      id = R.id.line;
      Guideline line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_ver;
      Guideline lineVer = rootView.findViewById(id);
      if (lineVer == null) {
        break missingId;
      }

      // The id names here mix case (tv_Deal, tv_Deal_hint) and must match the layout exactly, or
      // the lookup breaks out with that id.
      id = R.id.tv_Deal;
      TextView tvDeal = rootView.findViewById(id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_Deal_hint;
      TextView tvDealHint = rootView.findViewById(id);
      if (tvDealHint == null) {
        break missingId;
      }

      id = R.id.tv_hand;
      TextView tvHand = rootView.findViewById(id);
      if (tvHand == null) {
        break missingId;
      }

      id = R.id.tv_hand_hint;
      TextView tvHandHint = rootView.findViewById(id);
      if (tvHandHint == null) {
        break missingId;
      }

      id = R.id.tv_help_hint;
      TextView tvHelpHint = rootView.findViewById(id);
      if (tvHelpHint == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_reset_hint;
      TextView tvResetHint = rootView.findViewById(id);
      if (tvResetHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type fails with
      // ClassCastException instead of the missing-view error.
      return new LayoutHintWindowBinding((ConstraintLayout) rootView, line, lineVer, tvDeal,
          tvDealHint, tvHand, tvHandHint, tvHelpHint, tvReset, tvResetHint);
    }
    // Reached only after a break; getResourceName turns the numeric id into its readable
    // package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
