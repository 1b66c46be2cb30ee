/*
 * Handles the message-list reply for MsgCenterActivity. On every outcome it hides the loading view
 * and resets the loading state. Items are appended only from a reply with code 0 whose data levels
 * are all present.
 */
package com.obsavia.mycheagent.usercenter;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.MsgListInfo;

import okhttp3.Call;

class MsgListCallback extends JsonCallback<MsgListInfo> {
    final MsgCenterActivity activity;

    MsgListCallback(MsgCenterActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.dismissLoading();
        activity.resetLoadingState();
    }

    @Override
    public void onResponse(MsgListInfo response, int id) {
        super.onResponse(response, id);
        activity.dismissLoading();
        activity.resetLoadingState();
        // A non-zero code or missing data is dropped without any message to the user.
        if (response != null && response.code == 0 && response.data != null && response.data.response != null) {
            activity.appendData(response.data.response.items);
        }
    }
}
