/*
 * Handles a tap on a series row by storing the series id and name in WorkInfo. It then opens the
 * style screen and passes the whole series object under CarStyleActivity's extra key, so that
 * screen can read its style list.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obsavia.mycheagent.model.CarListInfo;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;

class CarSeriesItemClickListener implements AdapterView.OnItemClickListener {
    final CarChooseActivity activity;

    CarSeriesItemClickListener(CarChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        CarListInfo.DataBean.ResponseBean.ResponseData.CarSeriesListBean series = activity.seriesAdapter.getSeries(i);
        WorkInfo.seriesId = series.id;
        WorkInfo.seriesName = series.name;
        Intent carStyleIntent = new Intent(activity, CarStyleActivity.class);
        // This extra must be Serializable, because CarStyleActivity reads it back with
        // getSerializableExtra and casts it to the series type.
        carStyleIntent.putExtra(CarStyleActivity.EXTRA_CAR_STYLE_LIST, activity.seriesAdapter.getSeries(i));
        activity.startActivity(carStyleIntent);
    }
}
