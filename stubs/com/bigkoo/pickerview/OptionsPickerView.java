// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview.OptionsPickerView): linked option columns in a dialog of NumberPickers.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private ArrayList<T> items1;
    private ArrayList<ArrayList<T>> items2;
    private boolean cancelable;
    private String title;
    private boolean[] cyclic = new boolean[2];
    private int select1, select2;
    private OnOptionsSelectListener listener;
    private AlertDialog dialog;
    private NumberPicker picker1, picker2;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** The second column follows the first; the app always links them and gives no third column (null). */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        // options3Items and linkage are dropped, so this stub shows at most two wheels and always
        // links them, unlike the library, which adds a third wheel for a non-null options3Items
        // and links wheels only when linkage is true.
        items1 = options1Items;
        items2 = options2Items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic = new boolean[]{cyclic1, cyclic2};
    }

    /**
     * These values are read only when the dialog is first built, so calls after the first show()
     * move no wheel, unlike the library, which sets its wheels at once.
     */
    public void setSelectOptions(int option1, int option2) {
        select1 = option1;
        select2 = option2;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener l) {
        listener = l;
    }

    /** Opens the dialog; the wheels keep their place between shows. */
    public void show() {
        if (dialog == null) build();
        dialog.show();
    }

    private void build() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        picker1 = column(row, 0);
        fill(picker1, items1, select1);
        if (items2 != null) {
            picker2 = column(row, 1);
            fill(picker2, at(items2, picker1.getValue()), select2);
        }
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                if (picker2 != null) fill(picker2, at(items2, newVal), 0);
            }
        });
        AlertDialog.Builder b = new AlertDialog.Builder(context).setView(row).setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The third index passed is always 0 here, since no third wheel exists.
                        if (listener != null) listener.onOptionsSelect(picker1.getValue(),
                                picker2 == null ? 0 : picker2.getValue(), 0);
                    }
                });
        if (title != null && !title.isEmpty()) b.setTitle(title);
        dialog = b.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private NumberPicker column(LinearLayout row, int index) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setTag(index);
        row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /** Shows the items' labels (getPickerViewText, else toString) and selects the given index. */
    private void fill(NumberPicker p, List<?> items, int select) {
        int n = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(n, 1)];
        labels[0] = "";
        for (int i = 0; i < n; i++) {
            Object o = items.get(i);
            labels[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(labels.length - 1);
        p.setDisplayedValues(labels);
        p.setValue(Math.min(Math.max(select, 0), labels.length - 1));
        p.setWrapSelectorWheel(cyclic[(Integer) p.getTag()]);
    }

    private static <E> E at(List<E> list, int i) {
        return list != null && i < list.size() ? list.get(i) : null;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
