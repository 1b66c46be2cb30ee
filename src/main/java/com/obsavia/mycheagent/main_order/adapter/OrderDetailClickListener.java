package com.obsavia.mycheagent.main_order.adapter;

import android.content.Intent;
import android.view.View;

import com.obsavia.mycheagent.main_order.activity.OderDetailActivity;
import com.obsavia.mycheagent.model.OrderListBean;

/**
 * Opens the order detail screen for one row of the company order list, keyed by the order's appNo.
 */
class OrderDetailClickListener implements View.OnClickListener {
    final OrderListBean.DataBean.ResponseBean.ListBean order;
    final String status, dealerType;
    final OrderCompAdapter adapter;

    OrderDetailClickListener(OrderCompAdapter adapter, String status, String dealerType, OrderListBean.DataBean.ResponseBean.ListBean order) {
        this.adapter = adapter;
        this.status = status;
        this.dealerType = dealerType;
        this.order = order;
    } @Override
    public void onClick(View v) {
        // Only dealer type "A" orders open details, and never while the status is "T3" or "D3";
        // other clicks do nothing.
        if (!"T3".equals(status) && !"D3".equals(status) && "A".equals(dealerType)) {
            adapter.context.startActivity(new Intent(adapter.context, OderDetailActivity.class).putExtra("appNo", order.appNo));
        }
    }
}
