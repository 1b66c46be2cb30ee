package com.obsavia.mycheagent.main_order.activity;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

/**
 * Load-more asks for the next page using the current keyword.
 */
class SearchOrderLoadMoreListener implements OnLoadMoreListener {
    final SearchOrderActivity activity;

    SearchOrderLoadMoreListener(SearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // If the keyword is empty or the request fails, the page is given back and the spinner
        // stops.
        this.activity.pageNum++;
        if (this.activity.dealerType.equals("D")) {
            this.activity.loadOrders("D");
        } else if (this.activity.dealerType.equals("C")) {
            this.activity.loadOrders("C");
        }

    }
}
