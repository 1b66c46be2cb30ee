/*
 * Builds a plain dialog in code: a centred message above a row of two equal-width buttons. Both
 * buttons report to one onClick, which dismisses first and then tells them apart by identity.
 * Subclasses hide a button or override onClick to change what a tap does.
 */
package com.obsavia.mycheagent.framework.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavia.mycheagent.util.DensityUtils;

/**
 * A message with a cancel button and a confirm button. Either button dismisses the dialog and then
 * calls its listener method.
 */
public class Dialog extends android.app.Dialog implements View.OnClickListener {

    /**
     * Each method is called only after the dialog has been dismissed.
     */
    public interface DialogListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /**
     * Protected so subclasses can restyle or hide them, as TipDialog does.
     */
    protected final TextView contentView;
    protected final TextView cancelButton;
    protected final TextView confirmButton;
    private DialogListener listener;

    public Dialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = DensityUtils.dip2px(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Keeps the dialog from shrinking to fit a short message.
        root.setMinimumWidth(DensityUtils.dip2px(context, 280));

        contentView = new TextView(context);
        contentView.setTextSize(16);
        contentView.setTextColor(Color.BLACK);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(pad, pad, pad, pad);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = addButton(buttons, "取消", Color.GRAY);
        confirmButton = addButton(buttons, "确定", Color.rgb(0x1E, 0x88, 0xE5));
        root.addView(buttons);
        setContentView(root);
    }

    private TextView addButton(LinearLayout parent, String text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        int pad = DensityUtils.dip2px(getContext(), 12);
        button.setPadding(pad, pad, pad, pad);
        // Every button shares this dialog's onClick.
        button.setOnClickListener(this);
        // Width 0 with weight 1 gives each button an equal share of the row; a button set to GONE
        // gives its share to the other.
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Pass false to keep taps outside the dialog from closing it.
     */
    public void showDialog(boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        show();
    }

    @Override
    public void onClick(View v) {
        // Dismisses even with no listener set, so either button always closes the dialog.
        dismiss();
        if (listener == null) {
            return;
        }
        // Any view other than the confirm button counts as cancel.
        if (v == confirmButton) {
            listener.onConfirm(this);
        } else {
            listener.onCancel(this);
        }
    }
}
