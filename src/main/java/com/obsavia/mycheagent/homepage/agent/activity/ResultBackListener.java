/*
 * Treats a tap on its view as the result activity's own back press, so the button and system back
 * behave alike.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import android.view.View;

class ResultBackListener implements View.OnClickListener {
    final ResultActivity activity;

    ResultBackListener(final ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.onBackPressed();
    }
}
