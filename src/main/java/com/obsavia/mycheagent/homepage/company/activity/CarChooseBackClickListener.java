/*
 * Click handler that routes a tap on the car choose screen's back control to that activity's own
 * back handling.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.view.View;

class CarChooseBackClickListener implements View.OnClickListener {
    final CarChooseActivity activity;

    CarChooseBackClickListener(CarChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
