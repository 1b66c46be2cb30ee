/*
 * Handles the reply to an order-list request made for CommonOrderActivity, merging each page into
 * the dealer or company list chosen by dealerType. Both paths first dismiss the loading dialog and
 * stop refreshing. An error also gives back a load-more page. A reply with rows adds them after
 * the old ones, or replaces the old ones when pageNum is 0, and then scrolls the list.
 */
package com.obsavia.mycheagent.main_order.activity;

import android.widget.BaseAdapter;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.OrderListBean;
import com.obsavia.mycheagent.util.ToastUtils;

class CommonOrderListCallback extends JsonCallback<OrderListBean> {
    final CommonOrderActivity activity;
    final String dealerType;

    /**
     * dealerType picks which of the activity's lists and adapters receive the rows; any value
     * other than D or C leaves a non-empty page unused.
     */
    CommonOrderListCallback(CommonOrderActivity activity, Class clazz, String dealerType) {
        super(clazz);
        this.activity = activity;
        this.dealerType = dealerType;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        this.activity.dismissLoading();
        // A failed load-more gives its page back, so the next one asks for the same page again.
        if (this.activity.pageNum > 0) {
            this.activity.pageNum--;
        }
        this.activity.stopRefreshing();
    }

    @Override
    public void onResponse(OrderListBean response, int id) {
        super.onResponse(response, id);
        this.activity.dismissLoading();
        this.activity.stopRefreshing();
        // If any level of the reply is missing, the list stays as it was; the loading dialog and
        // refresh spinner have already been stopped above.
        if (response != null && response.data != null && response.data.response != null && response.data.response.list != null) {
            // An empty page is treated as the end of the data; an empty first page also clears the
            // rows of the last query, since none of them match any more.
            if (response.data.response.list.size() == 0) {
                if (this.activity.pageNum == 0) {
                    this.activity.dealerOrders.clear();
                    this.activity.companyOrders.clear();
                    ((BaseAdapter) this.activity.mSwipeTarget.getAdapter()).notifyDataSetChanged();
                }
                ToastUtils.show("没有更多数据了");
                this.activity.mSwipeTarget.setSelection(this.activity.mSwipeTarget.getBottom());
            } else if (this.dealerType.equals("D")) {
                if (this.activity.pageNum == 0) {
                    this.activity.dealerOrders.clear();
                }

                // The count is read before the new rows are added, so it is the position of the
                // first new row: with 20 rows shown and 20 more arriving, the list moves to row
                // 20.
                int itemCount = this.activity.dealerAdapter.getCount();
                this.activity.dealerOrders.addAll(response.data.response.list);
                this.activity.dealerAdapter.setItems(this.activity.dealerOrders);
                // firstLoad is set by the refresh listener and cleared by the load-more listener,
                // so a refresh goes back to the top and a load-more shows where the new rows
                // begin.
                if (!this.activity.firstLoad) {
                    this.activity.mSwipeTarget.setSelection(itemCount);
                } else {
                    this.activity.mSwipeTarget.setSelection(0);
                }
            } else if ("C".equals(this.dealerType)) {
                if (this.activity.pageNum == 0) {
                    this.activity.companyOrders.clear();
                }

                int itemCount = this.activity.companyAdapter.getCount();
                this.activity.companyOrders.addAll(response.data.response.list);
                this.activity.companyAdapter.setItems(this.activity.companyOrders);
                if (!this.activity.firstLoad) {
                    this.activity.mSwipeTarget.setSelection(itemCount);
                } else {
                    this.activity.mSwipeTarget.setSelection(0);
                }
            }
        }

    }
}
