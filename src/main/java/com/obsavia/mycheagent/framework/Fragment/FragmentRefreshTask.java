/*
 * Runnable that turns on the refresh indicator of the given list fragment's layout.
 */
package com.obsavia.mycheagent.framework.Fragment;

final class FragmentRefreshTask implements Runnable {
  final ListViewFragment fragment;

  FragmentRefreshTask(ListViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.swipeToLoadLayout.setRefreshing(true);
  }
}
