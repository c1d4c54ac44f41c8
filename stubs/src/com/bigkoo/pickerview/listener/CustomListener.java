// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind), which is not served on
// Maven Central. The builders keep the listener and the custom layout, show() opens a dialog with that
// layout, the wheels hold the items and the selection, and returnData() hands the selection over.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the picker's custom layout once it is inflated, to wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
