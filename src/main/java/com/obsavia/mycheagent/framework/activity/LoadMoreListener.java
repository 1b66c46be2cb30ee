/*
 * Load-more callback that asks the activity for page pageIndex, the next page after those appended
 * so far.
 */
package com.obsavia.mycheagent.framework.activity;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
  final ListViewActivity activity;

  LoadMoreListener(ListViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    activity.loadPage(activity.pageIndex);
  }
}
