/*
 * Binds the main layout: a content container, a radio group with three radio buttons, and a plain
 * View. bind looks each one up under the root in order and returns them all, or throws naming the
 * first id it could not find. The radio buttons are found by their own ids under the root rather
 * than through the group.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RadioButton homeRadio;

  /**
   * Typed only as View, so anything beyond generic View methods needs a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RadioButton mineRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton stationRadio;

  /**
   * Private; instances come only from bind once all six views are found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull RadioButton homeRadio, @NonNull View line, @NonNull RadioButton mineRadio,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton stationRadio) {
    this.rootView = rootView;
    this.content = content;
    this.homeRadio = homeRadio;
    this.line = line;
    this.mineRadio = mineRadio;
    this.radioGroup = radioGroup;
    this.stationRadio = stationRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The radio ids are camelCase while radio_group is snake_case; the fields homeRadio and
      // radioGroup follow from each id as written.
      id = R.id.homeRadio;
      RadioButton homeRadio = rootView.findViewById(id);
      if (homeRadio == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mineRadio;
      RadioButton mineRadio = rootView.findViewById(id);
      if (mineRadio == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.stationRadio;
      RadioButton stationRadio = rootView.findViewById(id);
      if (stationRadio == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityMainBinding((ConstraintLayout) rootView, content, homeRadio, line,
          mineRadio, radioGroup, stationRadio);
    }
    // Reached only by a break; if only the group were absent, the message would end in
    // id/radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
