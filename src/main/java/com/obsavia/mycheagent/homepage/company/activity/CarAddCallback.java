/*
 * Handles the server reply to a car save request from the add screen. Both outcomes stop the
 * loading indicator first. A reply with code zero and a true result flag then clears the shared
 * car selection in WorkInfo and opens the car management list.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.content.Intent;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.CarDeleteInfo;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;
import com.obsavia.mycheagent.util.AppLogger;

import okhttp3.Call;

/**
 * Handles the add response sent from CarAddActivity.
 */
class CarAddCallback extends JsonCallback<CarDeleteInfo> {
    final CarAddActivity activity;

    CarAddCallback(CarAddActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    /**
     * A failure only hides the loading indicator. No message is shown and the add screen stays
     * open.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        activity.dismissLoading();
    }

    @Override
    public void onResponse(CarDeleteInfo response, int id) {
        activity.dismissLoading();
        super.onResponse(response, id);
        // A null reply or a nonzero code ends handling here, after the loading indicator has
        // stopped.
        if (response != null && response.code == 0) {
            AppLogger.log(activity.className, "boolean: " + response.data.response);
            if (response.data.response) {
                // Opens the car list only when the server reports true; the saved selection is
                // cleared then.
                WorkInfo.resetCarInfo();
                activity.startActivity(new Intent(activity, CarManageActivity.class));
            }
        }
    }
}
