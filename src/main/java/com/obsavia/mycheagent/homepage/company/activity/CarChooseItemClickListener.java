/*
 * Handles a tap on a brand row of the car choose screen. It requests that brand's series and
 * records the brand's id, name and logo in the shared WorkInfo fields.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obsavia.mycheagent.model.CarInfo;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;

class CarChooseItemClickListener implements AdapterView.OnItemClickListener {
    final CarChooseActivity activity;

    CarChooseItemClickListener(CarChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        CarInfo.DataBean.ResponseBean.ResultBean brand = activity.brandAdapter.getCarAt(i);
        activity.loadSeries(brand.id);
        WorkInfo.brandId = brand.id;
        WorkInfo.brandName = brand.name;
        WorkInfo.brandLogo = brand.logo;
        // The series list is hidden here, and CarListCallback makes it visible again once a series
        // reply succeeds.
        activity.lvCarSecond.setVisibility(View.GONE);
    }
}
