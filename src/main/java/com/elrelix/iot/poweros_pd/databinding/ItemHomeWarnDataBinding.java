/*
 * Holds typed references to the views of the item_home_warn_data layout: one ImageView and four
 * TextViews. inflate builds the tree and hands its root to bind; bind resolves each ID once and
 * only then constructs the object. Callers then read the public fields and never call findViewById
 * again, while getRoot supplies the root view to whatever container displays it.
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

public final class ItemHomeWarnDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only ImageView in this binding; the other four children are TextViews.
     */
    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvStationName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    private ItemHomeWarnDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRight,
            @NonNull TextView tvNum, @NonNull TextView tvStationName, @NonNull TextView tvTime,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.tvNum = tvNum;
        this.tvStationName = tvStationName;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWarnDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWarnDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached so the return value is the layout root; with attach true the
        // inflater would return the parent instead.
        View root = inflater.inflate(R.layout.item_home_warn_data, parent, false);
        // Requires a non-null parent; addView on null throws NullPointerException before any
        // binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWarnDataBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its ID.
        int id;
        // break missingId skips the return and lands on the throw below. The label may share its
        // name with the String declared after the block because Java keeps labels and variables in
        // separate namespaces.
        missingId: {
            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_station_name;
            TextView tvStationName = rootView.findViewById(id);
            if (tvStationName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null, so every field of the new
            // object is set.
            return new ItemHomeWarnDataBinding((ConstraintLayout) rootView, ivRight, tvNum,
                    tvStationName, tvTime, tvType);
        }
        // id names the first failed lookup. If tv_time is absent but the three views before it
        // exist, the message gives the resource name of R.id.tv_time, and tv_type is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
