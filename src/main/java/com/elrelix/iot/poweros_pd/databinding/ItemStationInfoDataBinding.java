/*
 * Binds the item_station_info_data layout, keeping four looked-up children and the root itself as
 * public final fields. inflate produces the view tree and hands its root to bind, which resolves
 * dirt_view, iv_info_icon, tv_content and tv_title by ID. It then builds the object or throws,
 * naming the first absent ID. itemLayout is not looked up: bind takes it straight from the root.
 * So it and getRoot refer to the same object.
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

public final class ItemStationInfoDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class under dirt_view is accepted without a cast failure.
     */
    @NonNull
    public final View dirtView;

    /**
     * Set from the root in bind, so it is always the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView ivInfoIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ItemStationInfoDataBinding(@NonNull ConstraintLayout rootView, @NonNull View dirtView,
            @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivInfoIcon,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dirtView = dirtView;
        this.itemLayout = itemLayout;
        this.ivInfoIcon = ivInfoIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStationInfoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStationInfoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the layout root, which bind needs in order to set
        // itemLayout.
        View root = inflater.inflate(R.layout.item_station_info_data, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStationInfoDataBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its ID.
        int id;
        missingId: {
            id = R.id.dirt_view;
            View dirtView = rootView.findViewById(id);
            if (dirtView == null) {
                break missingId;
            }

            // No findViewById or null check here; this cast throws ClassCastException if the root
            // is not a ConstraintLayout, before the remaining IDs are checked.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.iv_info_icon;
            ImageView ivInfoIcon = rootView.findViewById(id);
            if (ivInfoIcon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is passed twice, as the private root and as itemLayout.
            return new ItemStationInfoDataBinding((ConstraintLayout) rootView, dirtView, itemLayout,
                    ivInfoIcon, tvContent, tvTitle);
        }
        // For example, if tv_content is absent, id holds R.id.tv_content, and tv_title is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
