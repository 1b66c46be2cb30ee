/*
 * Click listener that sends a back press to CarStyleActivity, so the activity's own back handling
 * applies.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.view.View;

class CarStyleBackListener implements View.OnClickListener {
    final CarStyleActivity activity;

    CarStyleBackListener(CarStyleActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
