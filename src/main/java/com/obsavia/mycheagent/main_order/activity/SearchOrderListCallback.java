/*
 * Handles the reply to a keyword search sent by SearchOrderActivity.loadOrders, adding the page's
 * rows to the dealer or company list chosen by dealerType. The loading dialog is always dismissed,
 * and the D and C paths, the message path and the null path stop the swipe spinners through
 * resetLoadingState. An error also gives back a load-more page. Page 0 replaces the old rows
 * instead of adding to them.
 */
package com.obsavia.mycheagent.main_order.activity;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.OrderListBean;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.ToastUtils;

class SearchOrderListCallback extends JsonCallback<OrderListBean> {
    final SearchOrderActivity activity;
    final String dealerType;

    SearchOrderListCallback(SearchOrderActivity activity, Class clazz, String dealerType) {
        super(clazz);
        this.activity = activity;
        this.dealerType = dealerType;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        AppLogger.log("Exception--" + e.toString());
        this.activity.dismissLoading();
        // A failed load-more gives its page back, so the next one asks for the same page again.
        if (this.activity.pageNum > 0) {
            this.activity.pageNum--;
        }
        this.activity.resetLoadingState();
    }

    @Override
    public void onResponse(OrderListBean response, int id) {
        super.onResponse(response, id);
        this.activity.dismissLoading();
        // A null response stops the loading spinners too.
        if (response != null) {
            if (response.data != null && response.data.response != null && response.data.response.list != null) {
                AppLogger.log("responseBean.data--" + response.data);
                // With pageNum 0 the old rows are cleared first, so a new search with 10 hits
                // shows just those 10, while page 1 adds its rows after them.
                if (this.dealerType.equals("D")) {
                    if (this.activity.pageNum == 0) {
                        this.activity.dealerOrders.clear();
                    }

                    // An empty list adds no rows, and no end-of-data message is shown.
                    this.activity.dealerOrders.addAll(response.data.response.list);
                    this.activity.dealerAdapter.setItems(this.activity.dealerOrders);
                    this.activity.dealerAdapter.notifyDataSetChanged();
                    this.activity.resetLoadingState();
                } else if ("C".equals(this.dealerType)) {
                    if (this.activity.pageNum == 0) {
                        this.activity.companyOrders.clear();
                    }

                    this.activity.companyOrders.addAll(response.data.response.list);
                    this.activity.companyAdapter.notifyDataSetChanged();
                    this.activity.companyAdapter.setItems(this.activity.companyOrders);
                    this.activity.resetLoadingState();
                }
            } else {
                // When data or its list is missing, the server's message is shown, the list is left
                // unchanged and the spinners stop.
                ToastUtils.show(response.showMsg);
                this.activity.resetLoadingState();
            }
        } else {
            this.activity.resetLoadingState();
        }

    }
}
