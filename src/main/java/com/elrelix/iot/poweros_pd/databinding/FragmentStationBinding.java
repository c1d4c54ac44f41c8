/*
 * Binds the views of the fragment_station layout to eighteen final fields: a query button, a text
 * input, a RecyclerView, three Layer groups and several TextViews. The inflate overloads create
 * the layout and pass its root to bind. bind checks every id in a fixed order before constructing
 * the binding, so a returned binding has all its views. Otherwise it throws and names the first id
 * it could not find.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

/**
 * getRoot returns the ConstraintLayout root that bind casts the incoming view to.
 */
public final class FragmentStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnQuery;

  /**
   * An EditText; reading its text is left to callers, since this class only holds the reference.
   */
  @NonNull
  public final EditText etStationInput;

  @NonNull
  public final TextView exitApp;

  /**
   * The name is kept exactly as the layout id hearder_layout spells it; renaming the field without
   * renaming the id makes bind look up a different id.
   */
  @NonNull
  public final ConstraintLayout hearderLayout;

  /**
   * One of three Layer helpers; each is a ConstraintLayout helper acting on referenced views, not
   * a parent of them.
   */
  @NonNull
  public final Layer layerOnlineNum;

  @NonNull
  public final Layer layerStationNum;

  @NonNull
  public final Layer layerWarningNum;

  /**
   * Typed as plain View, so the line id may be declared with any view class and its lookup can
   * fail only by being absent.
   */
  @NonNull
  public final View line;

  /**
   * Bound without an adapter or layout manager; both must be set by the caller before the list
   * shows items.
   */
  @NonNull
  public final RecyclerView rcyStationList;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvCountStationNum;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvOnlineNumStr;

  @NonNull
  public final TextView tvStaticonNum;

  @NonNull
  public final TextView tvStaticonNumStr;

  @NonNull
  public final TextView tvWarningNum;

  @NonNull
  public final TextView tvWarningNumStr;

  /**
   * Private, so instances exist only after bind has resolved all eighteen views.
   */
  private FragmentStationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnQuery,
      @NonNull EditText etStationInput, @NonNull TextView exitApp,
      @NonNull ConstraintLayout hearderLayout, @NonNull Layer layerOnlineNum,
      @NonNull Layer layerStationNum, @NonNull Layer layerWarningNum, @NonNull View line,
      @NonNull RecyclerView rcyStationList, @NonNull TextView title,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvCountStationNum,
      @NonNull TextView tvOnlineNum, @NonNull TextView tvOnlineNumStr,
      @NonNull TextView tvStaticonNum, @NonNull TextView tvStaticonNumStr,
      @NonNull TextView tvWarningNum, @NonNull TextView tvWarningNumStr) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.etStationInput = etStationInput;
    this.exitApp = exitApp;
    this.hearderLayout = hearderLayout;
    this.layerOnlineNum = layerOnlineNum;
    this.layerStationNum = layerStationNum;
    this.layerWarningNum = layerWarningNum;
    this.line = line;
    this.rcyStationList = rcyStationList;
    this.title = title;
    this.topLayout = topLayout;
    this.tvCountStationNum = tvCountStationNum;
    this.tvOnlineNum = tvOnlineNum;
    this.tvOnlineNumStr = tvOnlineNumStr;
    this.tvStaticonNum = tvStaticonNum;
    this.tvStaticonNumStr = tvStaticonNumStr;
    this.tvWarningNum = tvWarningNum;
    this.tvWarningNumStr = tvWarningNumStr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout root; inflating attached would return parent and
    // break bind.
    View root = inflater.inflate(R.layout.fragment_station, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order sets which id is reported: with both btn_query and tv_online_num missing,
      // btn_query is named because it is checked first.
      id = R.id.btn_query;
      // Assigning to Button casts the found view, so a btn_query declared as a non-Button class
      // throws ClassCastException here.
      Button btnQuery = rootView.findViewById(id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.et_station_input;
      EditText etStationInput = rootView.findViewById(id);
      if (etStationInput == null) {
        break missingId;
      }

      id = R.id.exit_app;
      TextView exitApp = rootView.findViewById(id);
      if (exitApp == null) {
        break missingId;
      }

      id = R.id.hearder_layout;
      ConstraintLayout hearderLayout = rootView.findViewById(id);
      if (hearderLayout == null) {
        break missingId;
      }

      id = R.id.layer_online_num;
      Layer layerOnlineNum = rootView.findViewById(id);
      if (layerOnlineNum == null) {
        break missingId;
      }

      id = R.id.layer_station_num;
      Layer layerStationNum = rootView.findViewById(id);
      if (layerStationNum == null) {
        break missingId;
      }

      id = R.id.layer_warning_num;
      Layer layerWarningNum = rootView.findViewById(id);
      if (layerWarningNum == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast can fail on this line, because the target type is View.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rcy_station_list;
      RecyclerView rcyStationList = rootView.findViewById(id);
      if (rcyStationList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_count_station_num;
      TextView tvCountStationNum = rootView.findViewById(id);
      if (tvCountStationNum == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_online_num_str;
      TextView tvOnlineNumStr = rootView.findViewById(id);
      if (tvOnlineNumStr == null) {
        break missingId;
      }

      id = R.id.tv_staticon_num;
      TextView tvStaticonNum = rootView.findViewById(id);
      if (tvStaticonNum == null) {
        break missingId;
      }

      id = R.id.tv_staticon_num_str;
      TextView tvStaticonNumStr = rootView.findViewById(id);
      if (tvStaticonNumStr == null) {
        break missingId;
      }

      id = R.id.tv_warning_num;
      TextView tvWarningNum = rootView.findViewById(id);
      if (tvWarningNum == null) {
        break missingId;
      }

      id = R.id.tv_warning_num_str;
      TextView tvWarningNumStr = rootView.findViewById(id);
      if (tvWarningNumStr == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new FragmentStationBinding((ConstraintLayout) rootView, btnQuery, etStationInput,
          exitApp, hearderLayout, layerOnlineNum, layerStationNum, layerWarningNum, line,
          rcyStationList, title, topLayout, tvCountStationNum, tvOnlineNum, tvOnlineNumStr,
          tvStaticonNum, tvStaticonNumStr, tvWarningNum, tvWarningNumStr);
    }
    // getResourceName yields package:id/name form for the message and throws
    // Resources.NotFoundException for an id it can't resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
