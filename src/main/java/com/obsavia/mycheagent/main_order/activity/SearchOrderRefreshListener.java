/*
 * Restarts the search at page 0 on pull-to-refresh, so the reply replaces the old rows; loadOrders
 * sends nothing for an empty keyword and just stops the spinner.
 */
package com.obsavia.mycheagent.main_order.activity;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

class SearchOrderRefreshListener implements OnRefreshListener {
    final SearchOrderActivity activity;

    SearchOrderRefreshListener(SearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.pageNum = 0;
        if (this.activity.dealerType.equals("D")) {
            this.activity.loadOrders("D");
        } else if (this.activity.dealerType.equals("C")) {
            this.activity.loadOrders("C");
        }

    }
}
