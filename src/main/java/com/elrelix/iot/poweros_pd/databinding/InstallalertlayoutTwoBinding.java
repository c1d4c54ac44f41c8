/*
 * Binds the installalertlayout_two layout to an object whose title, two buttons and the extra
 * TextView tvCon1 are non-null final fields. Calls run from inflate(inflater) to inflate(inflater,
 * parent, attach), then to bind, then to the private constructor. bind can also be called on its
 * own with a view inflated elsewhere. The object is built only after all four IDs resolve, so
 * either every field is set or the call throws.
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

public final class InstallalertlayoutTwoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final Button btnAgree;

    @NonNull
    public final Button btnDisagree;

    /**
     * Looked up last in bind, so it is reported as missing only when the title and both buttons
     * are present.
     */
    @NonNull
    public final TextView tvCon1;

    private InstallalertlayoutTwoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView alertTitle, @NonNull Button btnAgree, @NonNull Button btnDisagree,
            @NonNull TextView tvCon1) {
        this.rootView = rootView;
        this.alertTitle = alertTitle;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
        this.tvCon1 = tvCon1;
    }

    /**
     * A covariant override of ViewBinding.getRoot: callers get the ConstraintLayout type without
     * casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstallalertlayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root's layout_
        // attributes have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstallalertlayoutTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed at false so the returned view is the layout root itself; attaching, when
        // asked for, is done separately just below.
        View root = inflater.inflate(R.layout.installalertlayout_two, parent, false);
        // A precondition: attachToParent true requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstallalertlayoutTwoBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its ID.
        int id;
        missingId: {
            id = R.id.alert_title;
            TextView alertTitle = rootView.findViewById(id);
            if (alertTitle == null) {
                break missingId;
            }

            id = R.id.btn_agree;
            // findViewById is generic, so if the view with this ID is not a Button, the cast fails
            // here with ClassCastException rather than returning null.
            Button btnAgree = rootView.findViewById(id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btn_disagree;
            Button btnDisagree = rootView.findViewById(id);
            if (btnDisagree == null) {
                break missingId;
            }

            id = R.id.tv_con1;
            TextView tvCon1 = rootView.findViewById(id);
            if (tvCon1 == null) {
                break missingId;
            }

            return new InstallalertlayoutTwoBinding((ConstraintLayout) rootView, alertTitle,
                    btnAgree, btnDisagree, tvCon1);
        }
        // The ID of the first view not found is turned into its resource name. If only tv_con1 is
        // absent, the message names tv_con1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
