/*
 * Routes a tap on its view to the short loan activity's onBackPressed(), giving the button the
 * same effect as system back.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import android.view.View;

class ShortLoanBackListener implements View.OnClickListener {
    final ShortLoanActivity activity;

    ShortLoanBackListener(final ShortLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.onBackPressed();
    }
}
