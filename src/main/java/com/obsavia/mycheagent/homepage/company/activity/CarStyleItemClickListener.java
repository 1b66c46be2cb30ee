/*
 * When a car style row is tapped in CarStyleActivity, the style's id and name are stored in the
 * shared WorkInfo fields. CarAddActivity is then started with its ADD_OK_EXTRA flag set to true,
 * and the style activity itself stays open.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obsavia.mycheagent.model.CarListInfo;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;

class CarStyleItemClickListener implements AdapterView.OnItemClickListener {
    final CarStyleActivity activity;

    CarStyleItemClickListener(CarStyleActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarListInfo.DataBean.ResponseBean.ResponseData.CarSeriesListBean.CarStyleListBean style = activity.adapter.getStyle(position);
        WorkInfo.styleId = style.id;
        WorkInfo.styleName = style.name;
        Intent intent = new Intent(activity, CarAddActivity.class);
        intent.putExtra(CarAddActivity.ADD_OK_EXTRA, true);
        activity.startActivity(intent);
    }
}
