// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind), which is not served on
// Maven Central. The builders keep the listener and the custom layout, show() opens a dialog with that
// layout, the wheels hold the items and the selection, and returnData() hands the selection over.
package com.contrarywind.interfaces;

/** An item that names its own row on a wheel. */
public interface IPickerViewData {
    String getPickerViewText();
}
