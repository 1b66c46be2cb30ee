/*
 * Click handler that passes the adapter's phoneNumber to dialPhone, reading it at click time
 * rather than when the listener is built.
 */
package com.obsavia.mycheagent.main_order.adapter;

import android.view.View;

class DefaultCallClickListener implements View.OnClickListener {
    final OderDetailAdapter adapter;

    DefaultCallClickListener(OderDetailAdapter adapter) {
        this.adapter = adapter;
    } @Override
    public void onClick(View v) {
        adapter.dialPhone(adapter.phoneNumber);
    }
}
