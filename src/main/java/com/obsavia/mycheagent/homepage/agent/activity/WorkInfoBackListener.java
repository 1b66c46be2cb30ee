/*
 * Makes a tap on its view act like the work information activity's system back press, through its
 * onBackPressed().
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import android.view.View;

class WorkInfoBackListener implements View.OnClickListener {
    final WorkInformationActivity activity;

    WorkInfoBackListener(final WorkInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.onBackPressed();
    }
}
