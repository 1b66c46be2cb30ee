/*
 * A Dialog whose confirm tap calls both ConfirmListener methods and whose cancel tap only closes
 * it.
 */
package com.obsavia.mycheagent.framework.dialog;

import android.content.Context;
import android.view.View;

/**
 * A prompt with "取消" and a confirm button; only confirm calls the ConfirmListener.
 */
public class MessageDialog extends Dialog {

    public interface ConfirmListener {
        void onConfirm();

        /**
         * Called first, with the tapped button; the no-argument onConfirm follows.
         */
        void onConfirm(View view);
    }

    private ConfirmListener confirmListener;

    public MessageDialog(Context context) {
        super(context);
    }

    public void setMessageText(String message) {
        setContent(message);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Replaces Dialog.onClick, so a DialogListener set through setListener is never called here.
     * With no ConfirmListener, confirm just closes.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (v == confirmButton && confirmListener != null) {
            confirmListener.onConfirm(v);
            confirmListener.onConfirm();
        }
    }
}
