/*
 * Starts a load-more on SearchOrderActivity when scrolling stops at the end of the list.
 */
package com.obsavia.mycheagent.main_order.activity;

import android.support.v4.view.ViewCompat;
import android.widget.AbsListView;

class SearchOrderScrollListener implements AbsListView.OnScrollListener {
    final SearchOrderActivity activity;

    SearchOrderScrollListener(SearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // All three checks must hold: the list is idle, its last row is showing and it cannot
        // scroll further down, so a partly visible last row does not trigger it.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !ViewCompat.canScrollVertically(view, 1)) {
            this.activity.mSwipeToLoadLayout.setLoadingMore(true);
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
