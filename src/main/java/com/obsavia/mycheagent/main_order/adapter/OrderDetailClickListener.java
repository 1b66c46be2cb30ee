/*
 * Click handler for an order row in the company list that opens OderDetailActivity and passes the
 * order's appNo as the "appNo" extra.
 */
package com.obsavia.mycheagent.main_order.adapter;

import android.content.Intent;
import android.view.View;

import com.obsavia.mycheagent.main_order.activity.OderDetailActivity;
import com.obsavia.mycheagent.model.OrderListBean;

class OrderDetailClickListener implements View.OnClickListener {
    final OrderListBean.DataBean.ResponseBean.ListBean order;
    /**
     * Both values are copied when the listener is built, so a row whose status or flag changes
     * needs a new listener to see it.
     */
    final String appStatus, invalidFlag;
    final OrderCompAdapter adapter;

    OrderDetailClickListener(OrderCompAdapter adapter, String appStatus, String invalidFlag, OrderListBean.DataBean.ResponseBean.ListBean order) {
        this.adapter = adapter;
        this.appStatus = appStatus;
        this.invalidFlag = invalidFlag;
        this.order = order;
    } @Override
    public void onClick(View v) {
        // Only invalidFlag "A" orders open details, and never while the status is "T3" or "D3";
        // other clicks do nothing.
        if (!"T3".equals(appStatus) && !"D3".equals(appStatus) && "A".equals(invalidFlag)) {
            // Started from the adapter's context, so that context must be able to start an
            // activity.
            adapter.context.startActivity(new Intent(adapter.context, OderDetailActivity.class).putExtra("appNo", order.appNo));
        }
    }
}
