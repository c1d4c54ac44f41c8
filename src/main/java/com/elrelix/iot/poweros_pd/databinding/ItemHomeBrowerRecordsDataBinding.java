/*
 * Wraps the item_home_brower_records_data layout, exposing two ImageViews and two TextViews by ID
 * as public final fields. Creation goes through inflate, which builds the view tree and passes its
 * root to bind, or through bind directly on an existing root. bind resolves all four views in a
 * fixed order and builds the object only when none is missing; otherwise it throws, naming the
 * first absent ID.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class ItemHomeBrowerRecordsDataBinding implements ViewBinding {
    /**
     * Kept private so the root is reached only through getRoot; the child views are public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivStationIcon;

    @NonNull
    public final TextView tvStationArea;

    @NonNull
    public final TextView tvStationName;

    private ItemHomeBrowerRecordsDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivRight, @NonNull ImageView ivStationIcon,
            @NonNull TextView tvStationArea, @NonNull TextView tvStationName) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.ivStationIcon = ivStationIcon;
        this.tvStationArea = tvStationArea;
        this.tvStationName = tvStationName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeBrowerRecordsDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeBrowerRecordsDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false guarantees that the returned view is the layout root, which
        // bind casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.item_home_brower_records_data, parent, false);
        // Attaching is done after inflation so that bind still receives the root and not the
        // parent; a null parent here throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeBrowerRecordsDataBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its ID.
        int id;
        missingId: {
            id = R.id.iv_right;
            // The generic findViewById casts to ImageView at this assignment, so a view of another
            // type under this ID throws ClassCastException.
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_station_icon;
            ImageView ivStationIcon = rootView.findViewById(id);
            if (ivStationIcon == null) {
                break missingId;
            }

            id = R.id.tv_station_area;
            TextView tvStationArea = rootView.findViewById(id);
            if (tvStationArea == null) {
                break missingId;
            }

            id = R.id.tv_station_name;
            TextView tvStationName = rootView.findViewById(id);
            if (tvStationName == null) {
                break missingId;
            }

            // All four lookups succeeded; the cast to ConstraintLayout is the only check left and
            // throws if the root has another type.
            return new ItemHomeBrowerRecordsDataBinding((ConstraintLayout) rootView, ivRight,
                    ivStationIcon, tvStationArea, tvStationName);
        }
        // For example, if the layout lacks tv_station_name, the first three lookups succeed, id
        // ends as R.id.tv_station_name, and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
