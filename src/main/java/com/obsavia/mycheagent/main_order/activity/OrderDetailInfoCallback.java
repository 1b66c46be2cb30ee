/*
 * Fills OderDetailActivity from an order-detail reply. It stores the dealer id and name on the
 * activity, shows the customer name and order number, loads the progress rows into detailAdapter
 * and sets the status label from the appStatus code. An error only dismisses the loading dialog,
 * and a reply missing data or its response leaves the screen unchanged.
 */
package com.obsavia.mycheagent.main_order.activity;

import android.graphics.Color;
import android.view.View;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.OrderDetailInfo;

import java.util.Collections;
import java.util.List;

class OrderDetailInfoCallback extends JsonCallback<OrderDetailInfo> {
    final OderDetailActivity activity;

    OrderDetailInfoCallback(OderDetailActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        this.activity.dismissLoading();
    }

    @Override
    public void onResponse(OrderDetailInfo response, int id) {
        super.onResponse(response, id);
        this.activity.dismissLoading();
        if (response != null && response.data != null && response.data.response != null) {
            this.activity.dealerId = response.data.response.dealerId;
            this.activity.dealerName = response.data.response.dealerName;
            this.activity.detailAdapter.setBorrowerName(response.data.response.appName);
            // The contact line and config name are read from the activity's own fields, not from
            // this reply.
            this.activity.detailAdapter.setContactInfo(this.activity.customerServiceLine, this.activity.configName);
            this.activity.mCommpanyOrderDetailNameTv.setText(response.data.response.appName);
            this.activity.mCommpanyOrderDetailNumberTv.setText(response.data.response.appNo);
            List<OrderDetailInfo.DataBean.ResponseBean.ListBean> beanList = response.data.response.list;
            // The reversal works in place on the reply's own list, so the rows appear in the
            // opposite order from the server's: a list A, B, C is shown as C, B, A.
            Collections.reverse(beanList);
            // Clearing first makes a repeated load replace the rows rather than add to them.
            this.activity.detailAdapter.clear();
            this.activity.detailAdapter.addAll(beanList);
            this.activity.detailAdapter.notifyDataSetChanged();
            // Codes not listed here leave the label's text and colour as they were, and P3 and P4
            // share one label.
            switch (response.data.response.appStatus) {
                case "P1":
                    this.activity.mCommpanyOrderDetailStateTv.setText("待公证");
                    break;
                case "P2":
                    this.activity.mCommpanyOrderDetailStateTv.setText("公证");
                    break;
                case "P3":
                    this.activity.mCommpanyOrderDetailStateTv.setText("待抵押");
                    break;
                case "P4":
                    this.activity.mCommpanyOrderDetailStateTv.setText("待抵押");
                    break;
                case "P5":
                    this.activity.mCommpanyOrderDetailStateTv.setText("抵押，保险");
                    break;
                case "P6":
                    this.activity.mCommpanyOrderDetailStateTv.setText("放款中");
                    break;
                // P8 is the only status that also turns the label green and hides the action
                // button; the other cases change only the text.
                case "P8":
                    this.activity.mCommpanyOrderDetailStateTv.setText("已放款");
                    this.activity.mCommpanyOrderDetailStateTv.setTextColor(Color.parseColor("#18C57D"));
                    this.activity.mCommpanyOrderDetailButtonTv.setVisibility(View.GONE);
                    break;
                case "S1":
                    this.activity.mCommpanyOrderDetailStateTv.setText("评车待分配");
                    break;
                case "S2":
                    this.activity.mCommpanyOrderDetailStateTv.setText("评车中");
                    break;
                case "T1":
                    this.activity.mCommpanyOrderDetailStateTv.setText("初审中");
                    break;
                case "T2":
                    this.activity.mCommpanyOrderDetailStateTv.setText("初审通过");
                    break;
                case "D1":
                    this.activity.mCommpanyOrderDetailStateTv.setText("终审中");
                    break;
                case "D2":
                    this.activity.mCommpanyOrderDetailStateTv.setText("终审通过");
                    break;
            }
        }

    }
}
