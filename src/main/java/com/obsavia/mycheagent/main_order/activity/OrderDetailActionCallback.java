/*
 * Handles the reply to an action request sent from OderDetailActivity. Either way the loading
 * dialog is dismissed, but only a reply whose code is 0 closes the screen, so a failure or a null
 * reply leaves the user on the detail page.
 */
package com.obsavia.mycheagent.main_order.activity;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.BaseResponseInfo;

class OrderDetailActionCallback extends JsonCallback<BaseResponseInfo> {
    final OderDetailActivity activity;

    OrderDetailActionCallback(OderDetailActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        this.activity.dismissLoading();
    }

    @Override
    public void onResponse(BaseResponseInfo response, int id) {
        super.onResponse(response, id);
        this.activity.dismissLoading();
        if (response != null && response.code == 0) {
            this.activity.finish();
        }

    }
}
