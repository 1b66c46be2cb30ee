package com.obsavia.mycheagent.main_order.fragment;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

/**
 * Requests the next page after the list reaches its end.
 */
class OrderLoadMoreListener implements OnLoadMoreListener {
    final CommonOrderListFrag fragment;

    OrderLoadMoreListener(CommonOrderListFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; OrderListCallback.onError gives it back if the request
        // fails.
        fragment.pageNum++;
        fragment.requestOrders(fragment.dealerType, fragment.dealerIdKey, fragment.userId);
    }
}
