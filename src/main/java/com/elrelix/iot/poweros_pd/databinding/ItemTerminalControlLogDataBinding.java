/*
 * Binds the item_terminal_control_log_data layout, whose two TextViews tv_cmd and tv_time become
 * public fields. inflate creates the tree and calls bind, which resolves both IDs in order and
 * constructs the object only when both exist.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class ItemTerminalControlLogDataBinding implements ViewBinding {
    /**
     * The root given to bind, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCmd;

    @NonNull
    public final TextView tvTime;

    private ItemTerminalControlLogDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCmd, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvCmd = tvCmd;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTerminalControlLogDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTerminalControlLogDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as this layout's root and not the parent.
        View root = inflater.inflate(R.layout.item_terminal_control_log_data, parent, false);
        // Requires a non-null parent when true; addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTerminalControlLogDataBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its ID.
        int id;
        missingId: {
            id = R.id.tv_cmd;
            TextView tvCmd = rootView.findViewById(id);
            if (tvCmd == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here even though
            // both TextViews resolved.
            return new ItemTerminalControlLogDataBinding((ConstraintLayout) rootView, tvCmd,
                    tvTime);
        }
        // Gives the resource name of the first missing ID; if tv_cmd is absent, tv_time is not
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
