/*
 * Receives the series of the chosen brand for the car choose screen and stops loading whether the
 * request fails or succeeds. On code zero, it fills and shows the secondary series list.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.view.View;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.CarListInfo;

import okhttp3.Call;

class CarListCallback extends JsonCallback<CarListInfo> {
    final CarChooseActivity activity;

    CarListCallback(CarChooseActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.dismissLoading(); // LOADING - STOP
    }

    @Override
    public void onResponse(CarListInfo response, int id) {
        activity.dismissLoading(); // LOADING - STOP
        super.onResponse(response, id);
        if (response != null && response.code == 0) {
            // The list is cleared first so that series of a brand picked earlier do not mix with
            // the new ones. It stays hidden from the brand tap until this point.
            activity.seriesList.clear();
            activity.lvCarSecond.setVisibility(View.VISIBLE);
            activity.seriesList.addAll(response.data.response.responseData.carSeriesList);
            activity.seriesAdapter.notifyDataSetChanged();
        }
    }
}
