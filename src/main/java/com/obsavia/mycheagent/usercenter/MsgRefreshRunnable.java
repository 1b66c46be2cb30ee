/*
 * Turns on MsgCenterActivity's refresh spinner when run; it touches a view, so it must run on the
 * UI thread.
 */
package com.obsavia.mycheagent.usercenter;

class MsgRefreshRunnable implements Runnable {
    final MsgCenterActivity activity;

    MsgRefreshRunnable(MsgCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeLayout.setRefreshing(true);
    }
}
