/*
 * Handles the reply to CarManageActivity's car list query. The loading indicator is dismissed on
 * both error and reply. A reply with code 0 clears the activity's carList in place and notifies
 * its adapter; non-empty results are refilled through the activity's sortCars and hide the empty
 * view. An error or a non-zero code leaves the list and empty view as they were.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.view.View;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.CarQueryInfo;
import com.obsavia.mycheagent.util.AppLogger;

import okhttp3.Call;

class CarQueryCallback extends JsonCallback<CarQueryInfo> {
    final CarManageActivity activity;

    CarQueryCallback(CarManageActivity a, Class<CarQueryInfo> clazz) {
        super(clazz);
        activity = a;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.dismissLoading();
    }

    @Override
    public void onResponse(CarQueryInfo carQueryInfo, int id) {
        activity.dismissLoading();
        super.onResponse(carQueryInfo, id);
        if (carQueryInfo != null && carQueryInfo.code == 0) {
            AppLogger.log(activity.className, carQueryInfo.toString());
            // An empty result empties the list and shows the empty view; in choose mode the empty
            // text is also swapped for the choose-specific message.
            if (carQueryInfo.data.response.size() == 0) {
                activity.carList.clear();
                activity.adapter.notifyDataSetChanged();
                if (activity.chooseMode) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.tvEmpty.setText(activity.getResources().getString(R.string.car_empty_choose_string));
                } else
                    activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.carList.clear();
                // The list passed to sortCars is the raw response list, and whatever it returns is
                // what gets shown, in that order.
                activity.carList.addAll(activity.sortCars(carQueryInfo.data.response));
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
