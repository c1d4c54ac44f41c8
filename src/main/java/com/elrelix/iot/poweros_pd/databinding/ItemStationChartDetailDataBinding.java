/*
 * Binds the item_station_chart_detail_data layout, whose two TextViews tv_data and tv_time become
 * public fields. inflate creates the tree and passes its root to bind, which looks up both IDs and
 * either builds the object or throws, naming the missing one.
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

public final class ItemStationChartDetailDataBinding implements ViewBinding {
    /**
     * The root given to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvTime;

    private ItemStationChartDetailDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvData, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvData = tvData;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStationChartDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStationChartDetailDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false makes the inflater return this layout's root instead of the parent.
        View root = inflater.inflate(R.layout.item_station_chart_detail_data, parent, false);
        // attachToParent true needs a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStationChartDetailDataBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its ID.
        int id;
        missingId: {
            id = R.id.tv_data;
            TextView tvData = rootView.findViewById(id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even
            // though both TextViews were found.
            return new ItemStationChartDetailDataBinding((ConstraintLayout) rootView, tvData,
                    tvTime);
        }
        // If tv_data is missing, the lookup for tv_time never runs and the message names tv_data.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
