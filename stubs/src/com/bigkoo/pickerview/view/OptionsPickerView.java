// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind), which is not served on
// Maven Central. The builders keep the listener and the custom layout, show() opens a dialog with that
// layout, the wheels hold the items and the selection, and returnData() hands the selection over.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Picks one item of a list on the layout's "options1" wheel. The "options2" and "options3" wheels
 * serve linked sub-lists, which this app does not give, so they are hidden and report 0.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView options1;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener,
            OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        options1 = wheel("options1");
        wheel("options2").setVisibility(View.GONE);
        wheel("options3").setVisibility(View.GONE);
    }

    public void setPicker(List<? extends T> items) {
        options1.setItems(items);
    }

    public void setSelectOptions(int option1) {
        options1.setCurrentItem(option1);
    }

    /** Gives the listener the current selection. */
    public void returnData() {
        listener.onOptionsSelect(options1.getCurrentItem(), 0, 0, null);
    }
}
