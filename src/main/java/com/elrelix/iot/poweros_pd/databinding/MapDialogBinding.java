/*
 * Binds the map_dialog layout: a LinearLayout root holding three text views. Either inflate
 * overload creates the tree and passes it to bind, which resolves bd_map, gd_map and tx_map in
 * that order. bind throws on the first of these that is absent, naming it by resource name, and
 * otherwise returns a holder with the three views as public fields.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class MapDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bdMap;

  @NonNull
  public final TextView gdMap;

  @NonNull
  public final TextView txMap;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private MapDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView bdMap,
      @NonNull TextView gdMap, @NonNull TextView txMap) {
    this.rootView = rootView;
    this.bdMap = bdMap;
    this.gdMap = gdMap;
    this.txMap = txMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout params; the addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.map_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view; for
    // example, if bd_map is found but gd_map is not, the message names gd_map and tx_map is never
    // searched for.
    missingId: {
      id = R.id.bd_map;
      TextView bdMap = rootView.findViewById(id);
      if (bdMap == null) {
        break missingId;
      }

      id = R.id.gd_map;
      TextView gdMap = rootView.findViewById(id);
      if (gdMap == null) {
        break missingId;
      }

      id = R.id.tx_map;
      TextView txMap = rootView.findViewById(id);
      if (txMap == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new MapDialogBinding((LinearLayout) rootView, bdMap, gdMap, txMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
