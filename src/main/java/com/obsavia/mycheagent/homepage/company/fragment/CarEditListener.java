/*
 * Opens the car add screen in update mode for one car, filled with that car's current brand,
 * series and style. The names go as intent extras, together with the update flag. The ids, names,
 * logo and update action are also written to static WorkInfo fields, all of them before
 * startActivity is called.
 */
package com.obsavia.mycheagent.homepage.company.fragment;

import android.content.Intent;
import android.view.View;

import com.obsavia.mycheagent.homepage.company.activity.CarAddActivity;
import com.obsavia.mycheagent.model.CarQueryInfo;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;

/**
 * 编辑某辆车
 */
class CarEditListener implements View.OnClickListener {
    final CarManageAdapter adapter;
    /**
     * Captured when getView binds the row in edit mode. A new listener is made on each bind, so a
     * recycled row never edits the car it showed before.
     */
    final CarQueryInfo.DataBean.ResponseBean bean;

    CarEditListener(CarManageAdapter adapter, CarQueryInfo.DataBean.ResponseBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        CarQueryInfo.DataBean.ResponseBean info = bean;
        Intent intent = new Intent(adapter.context, CarAddActivity.class);
        intent.putExtra("brandName", info.brandName);
        intent.putExtra("seriesName", info.seriesName);
        intent.putExtra("styleName", info.styleName);
        intent.putExtra(CarAddActivity.UPDATE_EXTRA, true);
        // The car id, its current brand, series and style, and the update action are passed
        // through static fields on WorkInfo, so an update without re-picking sends them unchanged.
        WorkInfo.carAction = WorkInfo.CarAction.upDate;
        // Appending an empty string turns the id into the string that WorkInfo.carId holds.
        WorkInfo.carId = info.id + "";
        WorkInfo.brandId = info.brandId;
        WorkInfo.brandName = info.brandName;
        WorkInfo.brandLogo = info.brandLogo;
        WorkInfo.seriesId = info.seriesId;
        WorkInfo.seriesName = info.seriesName;
        WorkInfo.styleId = info.styleId;
        WorkInfo.styleName = info.styleName;
        adapter.context.startActivity(intent);
    }
}
