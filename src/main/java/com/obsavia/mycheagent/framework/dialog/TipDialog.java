/*
 * Reuses Dialog with the cancel button hidden and adds setters for the message and its colour.
 */
package com.obsavia.mycheagent.framework.dialog;

import android.content.Context;
import android.view.View;

/**
 * A message with a single button that closes it.
 */
public class TipDialog extends Dialog {

    public TipDialog(Context context) {
        super(context);
        // GONE frees the cancel button's share of the row, so confirm spans the full width.
        cancelButton.setVisibility(View.GONE);
    }

    public void setMessageText(String message) {
        setContent(message);
    }

    public void setTextColor(int color) {
        contentView.setTextColor(color);
    }
}
