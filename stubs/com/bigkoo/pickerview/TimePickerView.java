// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview.TimePickerView): a date-and-time dialog on DatePicker/TimePicker.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final AlertDialog dialog;
    private OnTimeSelectListener listener;

    /** Type.ALL: year, month, day, hour and minute. */
    public TimePickerView(Context context, Type type) {
        // A Holo theme gives the spinner (wheel) forms of the two pickers.
        Context wheels = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog);
        // The Type argument is ignored, so the date and time wheels always both show, unlike the
        // library, which shows only the wheels its Type selects.
        datePicker = new DatePicker(wheels);
        datePicker.setCalendarViewShown(false);
        timePicker = new TimePicker(wheels);
        timePicker.setIs24HourView(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.addView(datePicker);
        box.addView(timePicker);
        setTime(new Date());
        dialog = new AlertDialog.Builder(context).setView(box).setCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar c = Calendar.getInstance();
                        c.clear();
                        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getHour(), timePicker.getMinute());
                        // Read at confirm time: the app sets the listener after show().
                        if (listener != null) listener.onTimeSelect(c.getTime());
                    }
                }).create();
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void show() {
        dialog.show();
    }

    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(c.get(Calendar.MINUTE));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener l) {
        listener = l;
    }

    public enum Type {
        ALL
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
