/*
 * Turns on MsgCustomerActivity's refresh spinner when run; it touches a view, so it must run on
 * the UI thread.
 */
package com.obsavia.mycheagent.usercenter;

class CustomerRefreshRunnable implements Runnable {
    final MsgCustomerActivity activity;

    CustomerRefreshRunnable(MsgCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeLayout.setRefreshing(true);
    }
}
