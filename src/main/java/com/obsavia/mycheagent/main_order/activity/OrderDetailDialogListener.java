package com.obsavia.mycheagent.main_order.activity;

import android.view.View;

import com.obsavia.mycheagent.framework.dialog.MessageDialog;

/**
 * The dialog's cancel button is the one that cancels the order; confirm does nothing.
 */
class OrderDetailDialogListener implements MessageDialog.ConfirmListener {
    final OderDetailActivity activity;

    OrderDetailDialogListener(OderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View confirmView) {
    }

    @Override
    public void onCancel() {
        this.activity.cancelOrder();
    }
}
