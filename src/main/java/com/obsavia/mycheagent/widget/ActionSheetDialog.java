/*
 * Bottom sheet built in code. builder creates the dialog with an empty white item column above a
 * separate cancel row, and addSheetItem appends rows into that column. builder must be called
 * before setCancelable, setCanceledOnTouchOutside, addSheetItem or show, since each of them uses
 * the dialog or the column it creates. Every row dismisses the dialog when clicked, and an item
 * row then calls its listener with its position.
 */
package com.obsavia.mycheagent.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavia.mycheagent.util.DensityUtils;

/**
 * A sheet of items at the bottom of the screen, with a "取消" row below them. Tapping any row
 * closes the sheet.
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        Blue(Color.rgb(0x1E, 0x88, 0xE5));

        final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private final Activity activity;
    private Dialog dialog;
    private LinearLayout items;

    public ActionSheetDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Calling builder again replaces the dialog and starts a new, empty item column, since both
     * are created afresh.
     */
    public ActionSheetDialog builder() {
        items = new LinearLayout(activity);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(Color.WHITE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(items);
        TextView cancel = createRow("取消", Color.BLACK);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 8 dp top margin leaves a gap between the item column and the cancel row.
        params.topMargin = DensityUtils.dip2px(activity, 8);
        root.addView(cancel, params);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(activity);
        // The title feature must be dropped before setContentView, because Android throws if a
        // window feature is requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Bottom gravity and a full-width, wrap-height layout on the window make the sheet span
        // the bottom edge, only as tall as its rows.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    private TextView createRow(String text, int color) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextSize(18);
        row.setTextColor(color);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        // The same 14 dp padding on all sides gives every row, the cancel row included, the same
        // tap height around its 18 sp text.
        int pad = DensityUtils.dip2px(activity, 14);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Items are numbered from 1 in the order they are added.
     */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final ItemClickListener listener) {
        // The position comes from the child count when the row is added, so the first item gets 1
        // and the third gets 3. It is captured per row, not recomputed on click.
        final int position = items.getChildCount() + 1;
        TextView row = createRow(text, color.color);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onItemClick(position);
            }
        });
        items.addView(row);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
