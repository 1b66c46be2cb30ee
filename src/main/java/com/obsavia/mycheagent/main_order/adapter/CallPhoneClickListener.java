/*
 * Click handler for an order row that hands that order's commissioner phone number to the
 * adapter's dialPhone, so each row's listener keeps the number of its own order.
 */
package com.obsavia.mycheagent.main_order.adapter;

import android.view.View;

import com.obsavia.mycheagent.model.OrderDetailInfo;

class CallPhoneClickListener implements View.OnClickListener {
    final OrderDetailInfo.DataBean.ResponseBean.ListBean order;
    final OderDetailAdapter adapter;

    CallPhoneClickListener(OderDetailAdapter adapter, OrderDetailInfo.DataBean.ResponseBean.ListBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        adapter.dialPhone(order.commissionerPhone);
    }
}
