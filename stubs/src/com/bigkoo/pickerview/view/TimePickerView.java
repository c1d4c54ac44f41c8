// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind), which is not served on
// Maven Central. The builders keep the listener and the custom layout, show() opens a dialog with that
// layout, the wheels hold the items and the selection, and returnData() hands the selection over.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks a time on the layout's "year", "month", "day", "hour", "min" and "second" wheels; the
 * type flags hide the ones not wanted. The time handed over stays inside the range.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] WHEELS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final WheelView[] wheels = new WheelView[WHEELS.length];

    public TimePickerView(Context context, int layoutRes, CustomListener customListener,
            OnTimeSelectListener listener, Calendar date, Calendar start, Calendar end, boolean[] type) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        this.start = start;
        this.end = end;
        int[] first = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] last = {end.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        for (int i = 0; i < WHEELS.length; i++) {
            List<Integer> values = new ArrayList<>();
            for (int v = first[i]; v <= last[i]; v++) {
                values.add(v);
            }
            int value = date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            wheels[i] = wheel(WHEELS[i]);
            wheels[i].setItems(values);
            wheels[i].setCurrentItem(value - first[i]);
            wheels[i].setVisibility(type == null || (i < type.length && type[i]) ? View.VISIBLE : View.GONE);
        }
    }

    private int value(int wheel) {
        return (Integer) wheels[wheel].getItems().get(wheels[wheel].getCurrentItem());
    }

    /** Gives the listener the selected time; a day past the month's end becomes its last day. */
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, 1, value(3), value(4), value(5));
        calendar.set(Calendar.DAY_OF_MONTH,
                Math.min(value(2), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (calendar.before(start)) {
            calendar.setTimeInMillis(start.getTimeInMillis());
        } else if (calendar.after(end)) {
            calendar.setTimeInMillis(end.getTimeInMillis());
        }
        listener.onTimeSelect(calendar.getTime(), null);
    }
}
