/*
 * Runnable that switches on the refresh indicator of the given list activity's SwipeToLoadLayout.
 */
package com.obsavia.mycheagent.framework.activity;

final class ListViewRefreshTask implements Runnable {
  final ListViewActivity activity;

  ListViewRefreshTask(ListViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.swipeToLoadLayout.setRefreshing(true);
  }
}
