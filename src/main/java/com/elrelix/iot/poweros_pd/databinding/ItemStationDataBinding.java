/*
 * Wraps the item_station_data layout and exposes the same four view IDs as
 * ItemHomeBrowerRecordsDataBinding: iv_right, iv_station_icon, tv_station_area and
 * tv_station_name. Both inflate overloads end in bind, which looks up each ID once and constructs
 * the object only after all four are found. getRoot returns that root as a ConstraintLayout, so
 * the item can be added to a container while its fields are read and written directly.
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

public final class ItemStationDataBinding implements ViewBinding {
    /**
     * Private root reference; getRoot is its only accessor.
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

    private ItemStationDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRight,
            @NonNull ImageView ivStationIcon, @NonNull TextView tvStationArea,
            @NonNull TextView tvStationName) {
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
    public static ItemStationDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStationDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so the result is the inflated root, which is what bind
        // expects.
        View root = inflater.inflate(R.layout.item_station_data, parent, false);
        // Attaching happens only on request, and needs a non-null parent to avoid
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStationDataBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its ID.
        int id;
        missingId: {
            id = R.id.iv_right;
            // If the view with this ID is not an ImageView, the generic cast throws
            // ClassCastException here rather than giving null.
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

            // The object is created only after all four IDs have resolved, so none of its fields
            // is null.
            return new ItemStationDataBinding((ConstraintLayout) rootView, ivRight, ivStationIcon,
                    tvStationArea, tvStationName);
        }
        // For example, if iv_station_icon is missing, iv_right was found first, id equals
        // R.id.iv_station_icon, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
