// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind), which is not served on
// Maven Central. The builders keep the listener and the custom layout, show() opens a dialog with that
// layout, the wheels hold the items and the selection, and returnData() hands the selection over.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * One wheel: a list of items and the selected one, which it shows. A tap turns it one step on,
 * from the last item back to the first. The list is read live, so items added later show.
 */
public class WheelView extends TextView {
    private List<?> items = Collections.emptyList();
    private int currentItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            if (!items.isEmpty()) {
                setCurrentItem((getCurrentItem() + 1) % items.size());
            }
        });
    }

    public void setItems(List<?> list) {
        items = list;
        refresh();
    }

    public List<?> getItems() {
        return items;
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        refresh();
    }

    /** The selected index, kept inside the list as it is now (0 when it is empty). */
    public int getCurrentItem() {
        return Math.max(0, Math.min(currentItem, items.size() - 1));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh();
    }

    private void refresh() {
        if (items.isEmpty()) {
            setText("");
            return;
        }
        Object item = items.get(getCurrentItem());
        setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                : String.valueOf(item));
    }
}
