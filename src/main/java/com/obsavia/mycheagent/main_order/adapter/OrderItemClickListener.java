/*
 * Opens OderDetailActivity with the row's appNo, but only for an active order whose status is not
 * a rejection.
 */
package com.obsavia.mycheagent.main_order.adapter;

import android.content.Intent;
import android.view.View;

import com.obsavia.mycheagent.main_order.activity.OderDetailActivity;
import com.obsavia.mycheagent.model.OrderListBean;

class OrderItemClickListener implements View.OnClickListener {
    final OrderAgentAdapter adapter;
    final String appStatus;
    final String invalidFlag;
    final OrderListBean.DataBean.ResponseBean.ListBean listBean;

    OrderItemClickListener(OrderAgentAdapter adapter, String appStatus, String invalidFlag, OrderListBean.DataBean.ResponseBean.ListBean listBean) {
        this.adapter = adapter;
        this.appStatus = appStatus;
        this.invalidFlag = invalidFlag;
        this.listBean = listBean;
    }

    @Override
    public void onClick(View view) {
        // A null flag never opens the screen, and a null status passes the status test; flag A
        // with T3 does nothing, while flag A with D2 opens.
        if (!("T3".equals(appStatus) | "D3".equals(appStatus)) && "A".equals(invalidFlag)) {
            adapter.context.startActivity(new Intent(adapter.context, OderDetailActivity.class)
                    .putExtra("appNo", listBean.appNo));
        }
    }
}
