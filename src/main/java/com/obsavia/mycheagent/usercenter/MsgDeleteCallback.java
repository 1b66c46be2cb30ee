/*
 * Handles the reply to deleting one message. The message is removed from MsgCenterActivity's list
 * only when the server answers with code 0, and the loading state is reset on both success and
 * error.
 */
package com.obsavia.mycheagent.usercenter;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.BaseResponseInfo;
import com.obsavia.mycheagent.model.MsgListInfo.DataBean.ResponseBean.ItemsBean;

import okhttp3.Call;

class MsgDeleteCallback extends JsonCallback<BaseResponseInfo> {
    final ItemsBean item;
    final MsgCenterActivity activity;

    MsgDeleteCallback(MsgCenterActivity activity, Class clazz, ItemsBean item) {
        super(clazz);
        this.activity = activity;
        // The item is held so that onResponse knows which row to remove.
        this.item = item;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.resetLoadingState();
    }

    @Override
    public void onResponse(BaseResponseInfo response, int id) {
        super.onResponse(response, id);
        activity.resetLoadingState();
        if (response != null && response.code == 0) {
            activity.msgAdapter.remove(item);
        }
    }
}
