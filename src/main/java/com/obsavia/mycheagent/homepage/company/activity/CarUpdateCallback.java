package com.obsavia.mycheagent.homepage.company.activity;

import android.content.Intent;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.CarDeleteInfo;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;
import com.obsavia.mycheagent.util.AppLogger;

import okhttp3.Call;

/**
 * Same handling as CarAddCallback for an update sent from CarAddActivity.
 */
class CarUpdateCallback extends JsonCallback<CarDeleteInfo> {
    final CarAddActivity activity;

    /**
     * clazz sets the parse target, and onResponse treats the result as CarDeleteInfo.
     */
    CarUpdateCallback(CarAddActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // An error only hides the loading indicator.
        activity.dismissLoading();
    }

    @Override
    public void onResponse(CarDeleteInfo response, int id) {
        // Hidden first, so the loading indicator goes away on every response path.
        activity.dismissLoading();
        super.onResponse(response, id);
        // Only a non-null response with code 0 is read further.
        if (response != null && response.code == 0) {
            // Code 0 requires non-null data, which is read here before its flag is tested.
            AppLogger.log(activity.className, "boolean: " + response.data.response);
            if (response.data.response) {
                // The car list opens only when the response flag is true; the saved selection is
                // cleared then.
                WorkInfo.resetCarInfo();
                // The list opens on top; this activity is not finished here.
                activity.startActivity(new Intent(activity, CarManageActivity.class));
            }
        }
    }
}
