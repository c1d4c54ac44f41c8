/*
 * Binds the item_terminal_type_data layout, exposing the view with ID line and the TextView
 * tv_type. inflate builds the tree and calls bind, which looks up both IDs and builds the object
 * only if both exist.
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

public final class ItemTerminalTypeDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so whatever widget carries the line ID is accepted.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvType;

    private ItemTerminalTypeDataBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.line = line;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTerminalTypeDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTerminalTypeDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the root itself for bind to use.
        View root = inflater.inflate(R.layout.item_terminal_type_data, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTerminalTypeDataBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its ID.
        int id;
        missingId: {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The only remaining check is this cast, which throws ClassCastException if the root
            // is not a ConstraintLayout.
            return new ItemTerminalTypeDataBinding((ConstraintLayout) rootView, line, tvType);
        }
        // id is the first ID not found; if line is absent, tv_type is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
