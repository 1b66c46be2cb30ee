/*
 * Restarts the order list at page 0 through CommonOrderActivity.updateStatusFilter and sets
 * firstLoad, so the reply replaces the old rows and scrolls back to the top.
 */
package com.obsavia.mycheagent.main_order.activity;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

class CommonOrderRefreshListener implements OnRefreshListener {
    final CommonOrderActivity activity;

    CommonOrderRefreshListener(CommonOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.pageNum = 0;
        this.activity.updateStatusFilter();
        this.activity.firstLoad = true;
    }
}
