/*
 * Binds the pickerview_custom_options_choose_camera layout under a LinearLayout root. That layout
 * holds a cancel image, a finish text view, three WheelView columns and an inner LinearLayout
 * named optionspicker. inflate builds the tree and passes it to bind, which finds each required
 * view by id in a fixed order. bind throws on the first view absent and otherwise returns a holder
 * exposing all six views. The WheelView columns come from the contrarywind picker library, so the
 * layout must declare views of that exact type under these ids.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;
import com.contrarywind.view.WheelView;

public final class PickerviewCustomOptionsChooseCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  /**
   * A child LinearLayout found by id, distinct from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvFinish;

  private PickerviewCustomOptionsChooseCameraBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull WheelView options1, @NonNull WheelView options2,
      @NonNull WheelView options3, @NonNull LinearLayout optionspicker,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomOptionsChooseCameraBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomOptionsChooseCameraBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching happens
    // explicitly below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pickerview_custom_options_choose_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomOptionsChooseCameraBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block gives failure one exit: a break jumps to the throw with id still holding
    // the failed lookup, while success returns from inside the block.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      // The three columns are looked up as options1, options2, options3, so a layout missing
      // options2 reports options2 even if options3 is also absent.
      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      // findViewById searches the root and its descendants, so this must match a LinearLayout
      // somewhere below or at the root; a different view type under this id fails with
      // ClassCastException at the assignment.
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new PickerviewCustomOptionsChooseCameraBinding((LinearLayout) rootView, ivCancel,
          options1, options2, options3, optionspicker, tvFinish);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
