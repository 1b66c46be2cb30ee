/*
 * Click handler that routes a tap on the car add screen's back control to that activity's own back
 * handling.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.view.View;

class CarAddBackClickListener implements View.OnClickListener {
    final CarAddActivity activity;

    CarAddBackClickListener(CarAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
