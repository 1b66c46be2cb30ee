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
        // Incremented even if the request later fails, so a failed page is skipped on the next
        // attempt.
        fragment.pageNum++;
        fragment.requestOrders(fragment.dealerType, fragment.dealerIdKey, fragment.userId);
    }
}
