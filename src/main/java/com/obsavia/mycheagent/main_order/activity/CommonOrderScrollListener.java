package com.obsavia.mycheagent.main_order.activity;

import android.support.v4.view.ViewCompat;
import android.widget.AbsListView;

class CommonOrderScrollListener implements AbsListView.OnScrollListener {
    final CommonOrderActivity activity;

    CommonOrderScrollListener(CommonOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // This asks for more only when the last row is showing and the list can
        // no longer scroll down.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !ViewCompat.canScrollVertically(view, 1)) {
            // Turning load-more on here triggers CommonOrderLoadMoreListener through the layout.
            this.activity.mSwipeToLoadLayout.setLoadingMore(true);
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
