/*
 * Acts only in choose mode. A tapped row of CarManageActivity's list copies that car's brand,
 * series and style names into the shared WorkInfo fields and closes the activity; outside choose
 * mode taps are ignored.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obsavia.mycheagent.model.CarQueryInfo;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;

class CarManageItemClickListener implements AdapterView.OnItemClickListener {
    final CarManageActivity activity;

    CarManageItemClickListener(CarManageActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.chooseMode) {
            CarQueryInfo.DataBean.ResponseBean car = (CarQueryInfo.DataBean.ResponseBean) activity.adapter.getItem(position);
            WorkInfo.brandName = car.brandName;
            WorkInfo.seriesName = car.seriesName;
            WorkInfo.styleName = car.styleName;
            // The WorkInfo fields are set before leaving, so they already hold the chosen car once
            // this screen is gone.
            activity.onBackPressed();
            activity.finish();
        }
    }
}
