/*
 * Wraps the item_video_image_data layout and keeps four views as public final fields: a
 * ConstraintLayout Layer helper, an ImageView and two TextViews. inflate builds the tree and
 * passes its root to bind, which resolves each ID once in a fixed order. bind constructs the
 * object only when all four are found, and otherwise throws with the first missing resource name.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class ItemVideoImageDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Layer from the ConstraintLayout helper package; bind looks it up by ID like the other
     * children.
     */
    @NonNull
    public final Layer cameraNumLayer;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final TextView tvCameraName;

    @NonNull
    public final TextView tvPhotoTime;

    private ItemVideoImageDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull Layer cameraNumLayer, @NonNull ImageView ivPhoto,
            @NonNull TextView tvCameraName, @NonNull TextView tvPhotoTime) {
        this.rootView = rootView;
        this.cameraNumLayer = cameraNumLayer;
        this.ivPhoto = ivPhoto;
        this.tvCameraName = tvCameraName;
        this.tvPhotoTime = tvPhotoTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoImageDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoImageDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the inflater returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.item_video_image_data, parent, false);
        // Attaching is optional but needs a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoImageDataBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its ID.
        int id;
        missingId: {
            id = R.id.camera_num_layer;
            // The generic findViewById casts to Layer here, so a view of another class under this
            // ID throws ClassCastException.
            Layer cameraNumLayer = rootView.findViewById(id);
            if (cameraNumLayer == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_camera_name;
            TextView tvCameraName = rootView.findViewById(id);
            if (tvCameraName == null) {
                break missingId;
            }

            id = R.id.tv_photo_time;
            TextView tvPhotoTime = rootView.findViewById(id);
            if (tvPhotoTime == null) {
                break missingId;
            }

            // Built only after all four lookups succeeded; the root cast throws ClassCastException
            // if it is not a ConstraintLayout.
            return new ItemVideoImageDataBinding((ConstraintLayout) rootView, cameraNumLayer,
                    ivPhoto, tvCameraName, tvPhotoTime);
        }
        // For example, if tv_camera_name is absent, camera_num_layer and iv_photo were found
        // first, id equals R.id.tv_camera_name, and tv_photo_time is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
