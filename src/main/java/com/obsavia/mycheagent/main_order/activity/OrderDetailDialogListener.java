/*
 * Listens for confirmation in a MessageDialog opened from OderDetailActivity.
 */
package com.obsavia.mycheagent.main_order.activity;

import android.view.View;

import com.obsavia.mycheagent.framework.dialog.MessageDialog;

/**
 * Confirming the dialog cancels the order.
 */
class OrderDetailDialogListener implements MessageDialog.ConfirmListener {
    final OderDetailActivity activity;

    OrderDetailDialogListener(OderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The form that receives the confirm view does nothing, so only the no-argument onConfirm
     * acts.
     */
    @Override
    public void onConfirm(View confirmView) {
    }

    @Override
    public void onConfirm() {
        this.activity.cancelOrder();
    }
}
