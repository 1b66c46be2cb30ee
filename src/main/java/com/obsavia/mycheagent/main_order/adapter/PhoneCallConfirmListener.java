/*
 * Confirm action of a call dialog that builds an ACTION_CALL intent for "tel:" plus the stored
 * number.
 */
package com.obsavia.mycheagent.main_order.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obsavia.mycheagent.framework.dialog.MessageDialog;

class PhoneCallConfirmListener implements MessageDialog.ConfirmListener {
    final String phone;
    final OderDetailAdapter adapter;

    PhoneCallConfirmListener(OderDetailAdapter adapter, String phone) {
        this.phone = phone;
        this.adapter = adapter;
    }

    @Override
    public void onConfirm() {
        // ACTION_CALL dials at once, without the dialer screen, and needs the CALL_PHONE
        // permission to be granted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        adapter.context.startActivity(intent);
    }

    /**
     * Left empty: this dialog acts only through onConfirm().
     */
    @Override
    public void onConfirm(View view) {
    }
}
