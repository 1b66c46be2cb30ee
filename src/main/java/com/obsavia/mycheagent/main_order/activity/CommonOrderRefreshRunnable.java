/*
 * Shows CommonOrderActivity's refresh spinner when run, as a Runnable that can be posted to run
 * later on the UI thread.
 */
package com.obsavia.mycheagent.main_order.activity;

class CommonOrderRefreshRunnable implements Runnable {
    final CommonOrderActivity activity;

    CommonOrderRefreshRunnable(CommonOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.mSwipeToLoadLayout.setRefreshing(true);
    }
}
