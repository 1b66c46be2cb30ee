/*
 * Handles the reply to a car delete request from CarManageActivity. The loading indicator is
 * dismissed on both error and reply. A reply with code 0 logs the returned response and reloads
 * the car list so the shown list matches the server.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.CarDeleteInfo;
import com.obsavia.mycheagent.util.AppLogger;

import okhttp3.Call;

class CarDeleteCallback extends JsonCallback<CarDeleteInfo> {
    final CarManageActivity activity;

    CarDeleteCallback(CarManageActivity a, Class<CarDeleteInfo> clazz) {
        super(clazz);
        activity = a;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.dismissLoading();
    }

    @Override
    public void onResponse(CarDeleteInfo carDeleteInfo, int id) {
        activity.dismissLoading();
        super.onResponse(carDeleteInfo, id);
        if (carDeleteInfo != null && carDeleteInfo.code == 0) {
            AppLogger.log(activity.className, "boolean: " + carDeleteInfo.data.response);
            activity.loadCarList();
        }
    }
}
