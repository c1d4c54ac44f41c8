// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind), which is not served on
// Maven Central. The builders keep the listener and the custom layout, show() opens a dialog with that
// layout, the wheels hold the items and the selection, and returnData() hands the selection over.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private int layoutRes;
    private CustomListener customListener;
    private boolean[] type;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The time selected at first. */
    public TimePickerBuilder setDate(Calendar value) {
        date = value;
        return this;
    }

    /** The earliest and latest time that can be picked. */
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
        return this;
    }

    /** The picker's own layout, with the time wheels, and who wires its buttons. */
    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    /** Which of year, month, day, hour, minute and second show. */
    public TimePickerBuilder setType(boolean[] value) {
        type = value;
        return this;
    }

    /** Whether units label only the centre row; these wheels show one row and no units. */
    public TimePickerBuilder isCenterLabel(boolean value) {
        return this;
    }

    /** The colour of the lines around the selected row; these wheels draw no lines. */
    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, layoutRes, customListener, listener, date, startDate,
                endDate, type);
    }
}
