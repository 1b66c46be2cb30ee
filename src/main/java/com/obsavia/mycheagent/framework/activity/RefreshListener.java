/*
 * Pull-to-refresh callback that resets pageIndex to 0 before loading page 0, so appendData
 * replaces the rows.
 */
package com.obsavia.mycheagent.framework.activity;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
  final ListViewActivity activity;

  RefreshListener(ListViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.pageIndex=0;
    activity.loadPage(0);
  }
}
