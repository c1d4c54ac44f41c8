/*
 * Binds the layout_terminal_select_pop_window layout, whose ConstraintLayout root holds a single
 * RecyclerView. Both inflate overloads create the view tree and pass it to bind, which looks up
 * that RecyclerView by id. bind throws with the view's resource name when it is missing, and
 * otherwise returns a holder exposing the list and the root.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class LayoutTerminalSelectPopWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyMonitorView;

  private LayoutTerminalSelectPopWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyMonitorView) {
    this.rootView = rootView;
    this.rcyMonitorView = rcyMonitorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTerminalSelectPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTerminalSelectPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_terminal_select_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTerminalSelectPopWindowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // With only one required view, any break here means rcy_monitor_view was missing, and that is
    // the name the exception reports.
    missingId: {
      id = R.id.rcy_monitor_view;
      RecyclerView rcyMonitorView = rootView.findViewById(id);
      if (rcyMonitorView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutTerminalSelectPopWindowBinding((ConstraintLayout) rootView, rcyMonitorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
