/*
 * Fluent builder that collects texts, sizes, colours, a range and a data list. build then creates
 * a Picker whose single NumberPicker column holds String.valueOf of each data item in the range.
 * The inner Picker reads the builder's fields both when constructed and when shown, so setters
 * called after build but before show still change button texts and colours. show opens the dialog
 * at the bottom, and confirm passes the chosen item to the listener.
 */
package com.obsavia.mycheagent.widget.pickerview.options;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * Builds a bottom dialog with one scrolling column over the data items from the 1-based position
 * rangeStart to rangeEnd; confirm reports the item shown in the column.
 */
public class OptionsPickerBuilder {

    private final Activity activity;
    private final OptionsSelectListener listener;
    private String confirmText;
    private String cancelText;
    /**
     * Sizes are in sp: contentTextSize for the column text, buttonTextSize for both buttons.
     */
    private int buttonTextSize;
    private int contentTextSize;
    private int confirmColor;
    private int cancelColor;
    /**
     * These are 1-based, inclusive positions into data; for example, start 2 and end 4 select data
     * indexes 1 to 3.
     */
    private int rangeStart;
    private int rangeEnd;
    private ArrayList<?> data;

    public OptionsPickerBuilder(Activity activity, OptionsSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public OptionsPickerBuilder setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setButtonTextSize(int sp) {
        buttonTextSize = sp;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sp) {
        contentTextSize = sp;
        return this;
    }

    public OptionsPickerBuilder setConfirmColor(int color) {
        confirmColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setRangeStart(int position) {
        rangeStart = position;
        return this;
    }

    public OptionsPickerBuilder setRangeEnd(int position) {
        rangeEnd = position;
        return this;
    }

    public OptionsPickerBuilder setData(ArrayList<?> data) {
        this.data = data;
        return this;
    }

    public Picker build() {
        return new Picker();
    }

    /**
     * The built picker; an empty range shows one blank row and confirm then reports nothing.
     */
    public class Picker implements DialogInterface.OnClickListener {

        private final NumberPicker column = new NumberPicker(activity);
        /**
         * The range length is clamped at 0 when rangeEnd is below rangeStart. For example, 3 to 7
         * gives 5 items.
         */
        private final String[] items = new String[Math.max(0, rangeEnd - rangeStart + 1)];

        Picker() {
            for (int i = 0; i < items.length; i++) {
                // rangeStart must be at least 1 and rangeEnd at most data.size(). Items are
                // converted with String.valueOf, so a null entry shows as the text null.
                items[i] = String.valueOf(data.get(rangeStart - 1 + i));
            }
            column.setMinValue(0);
            column.setMaxValue(Math.max(0, items.length - 1));
            column.setDisplayedValues(items.length == 0 ? new String[] { "" } : items);
            column.setWrapSelectorWheel(false);
            // NumberPicker.setTextSize takes pixels, so the sp value is converted with the display
            // metrics first.
            column.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                    activity.getResources().getDisplayMetrics()));
        }

        /**
         * The activity passed here, not the builder's, hosts the dialog.
         */
        public void show(Activity activity) {
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(column)
                    .setPositiveButton(confirmText, this).setNegativeButton(cancelText, null).create();
            // The dialog is created but not yet shown, so its window gravity can be set first.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
            // AlertDialog buttons exist only once the dialog has been shown, so the styling comes
            // after show.
            style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), confirmColor);
            style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), cancelColor);
        }

        private void style(Button button, int color) {
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (items.length > 0) {
                String text = items[column.getValue()];
                // The index passed on is the 0-based data index: rangeStart 3 with the second row
                // selected gives 3 - 1 + 1 = 3. onTextPicked then gets the same text.
                listener.onIndexPicked(rangeStart - 1 + column.getValue(), text);
                listener.onTextPicked(text);
            }
        }
    }
}
