/*
 * Pull-to-refresh handler that resets pageNum to 0 and requests again, so the callback replaces
 * the list instead of appending.
 */
package com.obsavia.mycheagent.main_order.fragment;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

class OrderRefreshListener implements OnRefreshListener {
    final CommonOrderListFrag fragment;

    OrderRefreshListener(CommonOrderListFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageNum = 0;
        fragment.requestOrders(fragment.dealerType, fragment.dealerIdKey, fragment.userId);
    }

}
