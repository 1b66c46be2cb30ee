/*
 * Handles the response to requestOrders. A success fills the dealer or company list, replacing it
 * on page 0 and appending on later pages, and refreshes the matching adapter. An error gives the
 * page number back. Both paths dismiss the loading view and stop the swipe spinners.
 */
package com.obsavia.mycheagent.main_order.fragment;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.OrderListBean;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.ToastUtils;

import okhttp3.Call;

class OrderListCallback extends JsonCallback<OrderListBean> {
    final String dealerType;
    final CommonOrderListFrag fragment;

    OrderListCallback(CommonOrderListFrag fragment, Class<OrderListBean> clazz, String dealerType) {
        super(clazz);
        this.fragment = fragment;
        this.dealerType = dealerType;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The base handler runs first, and the fragment state is adjusted after it.
        super.onError(call, e, id);
        AppLogger.log(" Exception--" + e.toString());
        fragment.dismissLoading();
        // A failed load-more gives its page back, so the next swipe asks for the same page again.
        if (fragment.pageNum > 0) {
            fragment.pageNum--;
        }
        fragment.stopRefreshing();
    }

    @Override
    public void onResponse(OrderListBean orderListBean, int id) {
        super.onResponse(orderListBean, id);
        fragment.dismissLoading();
        if (orderListBean != null) {
            if (orderListBean.data != null && orderListBean.data.response != null && orderListBean.data.response.list != null) {
                // The toast is only a notice: an empty list is still handled, so an empty page 0
                // still clears the rows.
                if (orderListBean.data.response.list.size() == 0) {
                    ToastUtils.show("没有更多数据了");
                }
                // For example, with pageNum 2 and 20 rows already shown, 10 new rows are appended
                // to make 30. With pageNum 0 the old rows are cleared first.
                if (dealerType.equals("D")) {
                    if (fragment.pageNum == 0) {
                        fragment.dealerOrders.clear();
                    }
                    fragment.dealerOrders.addAll(orderListBean.data.response.list);
                    fragment.dealerAdapter.setItems(fragment.dealerOrders);
                    fragment.dealerAdapter.notifyDataSetChanged();
                    fragment.stopRefreshing();
                } else if ("C".equals(dealerType)) {
                    if (fragment.pageNum == 0) {
                        fragment.companyOrders.clear();
                    }
                    fragment.companyOrders.addAll(orderListBean.data.response.list);
                    // setItems gets the same list object each time, and notifyDataSetChanged then
                    // redraws the rows.
                    fragment.companyAdapter.setItems(fragment.companyOrders);
                    fragment.companyAdapter.notifyDataSetChanged();
                    fragment.stopRefreshing();
                }
            } else {
                // A missing data block, response or list shows the server message and keeps the
                // existing rows.
                ToastUtils.show(orderListBean.showMsg);
                fragment.stopRefreshing();
            }
        }
    }

}
