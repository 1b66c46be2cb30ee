package com.obsavia.mycheagent.main_order.activity;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

class CommonOrderLoadMoreListener implements OnLoadMoreListener {
    final CommonOrderActivity activity;

    CommonOrderLoadMoreListener(CommonOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; a failed request gives it back in
        // CommonOrderListCallback.onError.
        this.activity.pageNum++;
        this.activity.updateStatusFilter();
        this.activity.firstLoad = false;
    }
}
