/*
 * Handles the customer-list reply for MsgCustomerActivity. On both success and error it hides the
 * loading view and resets the loading state. Customers are appended only from a reply with code 0
 * whose data levels are all present.
 */
package com.obsavia.mycheagent.usercenter;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.MsgListCustomerInfo;

import okhttp3.Call;

class CustomerListCallback extends JsonCallback<MsgListCustomerInfo> {
    final MsgCustomerActivity activity;

    CustomerListCallback(MsgCustomerActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.dismissLoading();
        activity.resetLoadingState();
    }

    @Override
    public void onResponse(MsgListCustomerInfo response, int id) {
        super.onResponse(response, id);
        activity.dismissLoading();
        activity.resetLoadingState();
        // A non-zero code or any missing level leaves the list unchanged, and no error is shown.
        if (response != null && response.code == 0 && response.data != null && response.data.response != null) {
            activity.appendData(response.data.response.customers);
        }
    }
}
