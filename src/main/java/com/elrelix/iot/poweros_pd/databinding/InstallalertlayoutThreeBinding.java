/*
 * Inflates or wraps the installalertlayout_three layout and keeps its title TextView and its two
 * Buttons as fields, so each is found by ID only once. Both inflate overloads end in bind, and
 * bind calls the private constructor only after every required view has been found. As a result,
 * no instance can exist with a missing reference. getRoot returns the same ConstraintLayout that
 * was passed to bind.
 */
package com.elrelix.iot.poweros_pd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrelix.iot.poweros_pd.R;

public final class InstallalertlayoutThreeBinding implements ViewBinding {
    /**
     * The layout root given to bind; it is reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final Button btnAgree;

    @NonNull
    public final Button btnDisagree;

    private InstallalertlayoutThreeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView alertTitle, @NonNull Button btnAgree,
            @NonNull Button btnDisagree) {
        this.rootView = rootView;
        this.alertTitle = alertTitle;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater cannot build LayoutParams for the root, so the root's
     * layout_ attributes from the XML are dropped until it is added to a container.
     */
    @NonNull
    public static InstallalertlayoutThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstallalertlayoutThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root rather than the parent, which
        // is the view bind needs; a non-null parent is used here only to build LayoutParams.
        View root = inflater.inflate(R.layout.installalertlayout_three, parent, false);
        // If attachToParent is true and parent is null, this throws NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstallalertlayoutThreeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its ID.
        int id;
        missingId: {
            id = R.id.alert_title;
            TextView alertTitle = rootView.findViewById(id);
            if (alertTitle == null) {
                break missingId;
            }

            id = R.id.btn_agree;
            Button btnAgree = rootView.findViewById(id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btn_disagree;
            Button btnDisagree = rootView.findViewById(id);
            if (btnDisagree == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // all three child views were found.
            return new InstallalertlayoutThreeBinding((ConstraintLayout) rootView, alertTitle,
                    btnAgree, btnDisagree);
        }
        // id still holds the ID that failed. For example, if btn_agree is absent, alert_title was
        // found first, id equals R.id.btn_agree, and the message gives that view's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
