/*
 * Click listener that sends a back press to CarManageActivity, so the activity's own back handling
 * applies.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.view.View;

class CarManageBackListener implements View.OnClickListener {
    final CarManageActivity activity;

    CarManageBackListener(CarManageActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
