/*
 * Starts load-more when the user scrolls to the end: once scrolling stops with the last row
 * visible and no further content below, it puts the swipe layout into its loading-more state.
 */
package com.obsavia.mycheagent.main_order.fragment;

import android.support.v4.view.ViewCompat;
import android.widget.AbsListView;

class OrderListScrollListener implements AbsListView.OnScrollListener {
    final CommonOrderListFrag fragment;

    OrderListScrollListener(CommonOrderListFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                // Checks that the list cannot scroll further down, so a last row that is only
                // partly visible does not start a load.
                if (!ViewCompat.canScrollVertically(absListView, 1)) {//已到底
                    fragment.mSwipeToLoadLayout.setLoadingMore(true);
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
