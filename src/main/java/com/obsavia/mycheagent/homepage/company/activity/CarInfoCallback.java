/*
 * Receives the brand list for the car choose screen and stops loading in both outcomes. On code
 * zero, it appends the returned brands to the activity's brand list and refreshes the brand
 * adapter.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.CarInfo;
import com.obsavia.mycheagent.util.AppLogger;

import okhttp3.Call;

class CarInfoCallback extends JsonCallback<CarInfo> {
    final CarChooseActivity activity;

    CarInfoCallback(CarChooseActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.dismissLoading(); // LOADING - STOP
    }

    @Override
    public void onResponse(CarInfo response, int id) {
        activity.dismissLoading(); // LOADING - STOP
        super.onResponse(response, id);
        if (response != null && response.code == 0) {
            AppLogger.log(activity.className, "response: " + response.toString());
            // The brands are appended, not replaced, so each successful delivery of this reply
            // adds its brands again.
            activity.brandList.addAll(response.data.response.result);
            activity.brandAdapter.notifyDataSetChanged();
        }
    }
}
