// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind), which is not served on
// Maven Central. The builders keep the listener and the custom layout, show() opens a dialog with that
// layout, the wheels hold the items and the selection, and returnData() hands the selection over.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the selected index of each of the three option wheels. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
