/*
 * Reacts to changes in the number of checked cars in CarManageActivity's list. Only while the
 * bottom action text reads "删除" does it act: one or more checked cars make the bottom bar
 * clickable at full opacity, and zero makes it unclickable at half opacity.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import com.obsavia.mycheagent.homepage.company.fragment.CarManageAdapter;
import com.obsavia.mycheagent.util.AppLogger;

class CarCheckedListener implements CarManageAdapter.OnCheckCountListener {
    final CarManageActivity activity;

    CarCheckedListener(CarManageActivity a) {
        activity = a;
    }

    @Override
    public void onCheckedCountChanged(int count) {
        AppLogger.log(activity.className, "CheckedCount" + count);
        if (activity.bottomActionText.getText().equals("删除")) {
            if (count == 0) {
                activity.bottomLayout.setClickable(false);
                activity.bottomLayout.setAlpha(0.5f);
            } else {
                activity.bottomLayout.setClickable(true);
                activity.bottomLayout.setAlpha(1.0f);
            }
        }
    }
}
