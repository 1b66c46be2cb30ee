/*
 * Opens bottom option pickers over a list of strings, with confirm and cancel buttons, and routes
 * the chosen text either into a TextView or to an OnPickedListener. Each method sets up an
 * OptionsPickerBuilder the same way, differing in callback class, text size and button color. The
 * adapter classes turn the picker's text callback into an OnPickedListener call.
 */
package com.obsavia.mycheagent.util;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.obsavia.mycheagent.widget.pickerview.options.OptionsPickerBuilder;

import java.util.ArrayList;

public class PickerDialogs {

    /**
     * 底部弹出式文本滚动选择
     */
    public static void showPicker(Activity activity, TextView textView, ArrayList data) {
        // Copies the items into a new list, so the picker is given that list rather than the
        // caller's.
        ArrayList values = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            values.add(data.get(i));
        }
        // The range runs from 1 to the item count, for example 1 to 5 for five items.
        new OptionsPickerBuilder(activity, new TextViewPickerCallback(textView)).setConfirmText("确定").setCancelText("取消")
                .setButtonTextSize(16).setContentTextSize(16).setConfirmColor(Color.parseColor("#ff8212")).setCancelColor(Color.parseColor("#ff8212")).setRangeStart(1).setRangeEnd(size)
                .setData(values).build().show(activity);
    }

    public static void showPickerWithCallback(Activity activity, ArrayList data, OnPickedListener listener) {
        int size = data.size();
        new OptionsPickerBuilder(activity, new PickerCallbackAdapter(listener)).setConfirmText("确定").setCancelText("取消")
                .setButtonTextSize(18).setContentTextSize(18).setConfirmColor(Color.parseColor("#00A0E8")).setCancelColor(Color.parseColor("#00A0E8")).setRangeStart(1).setRangeEnd(size)
                .setData(data).build().show(activity);
    }

    public static void showPickerForArray(Activity activity, String[] data, OnPickedListener listener) {
        ArrayList<String> values = new ArrayList<>();
        // A null array shows no picker and never calls the listener.
        if (null != data) {
            int size = data.length;
            for (int i = 0; i < size; i++) {
                values.add(data[i]);
            }
            new OptionsPickerBuilder(activity, new PickerCallbackArrayAdapter(listener))
                    .setConfirmText("确定").setCancelText("取消").setButtonTextSize(18).setContentTextSize(18).setConfirmColor(Color.parseColor("#00A0E8")).setCancelColor(Color.parseColor("#00A0E8"))
                    .setRangeStart(1).setRangeEnd(size).setData(values).build().show(activity);
        }
    }

    /**
     * Receives only the chosen text, not its position.
     */
    public interface OnPickedListener {
        void onPicked(String selected);
    }

}
