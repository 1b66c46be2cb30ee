/*
 * Scroll listener that, once the list comes to rest with its last row visible and cannot scroll
 * further down, switches on the activity's load-more indicator.
 */
package com.obsavia.mycheagent.framework.activity;

import android.support.v4.view.ViewCompat;
import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {
  final ListViewActivity activity;

  ScrollListener(ListViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // The canScrollVertically check keeps a last row that is only partly visible from starting the
    // load.
    if(scrollState==SCROLL_STATE_IDLE&&view.getLastVisiblePosition()==(view.getCount()-1)){
      if(!ViewCompat.canScrollVertically(view, 1)){
        activity.swipeToLoadLayout.setLoadingMore(true);
      }
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

  }
}
