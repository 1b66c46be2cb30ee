/*
 * Handles the reply to the request made before a message is opened. On code 0 it opens
 * MsgDetailsActivity with the held message under the "msgDetails" extra. On an error or any other
 * code it only resets the loading state, so the details screen stays closed.
 */
package com.obsavia.mycheagent.usercenter;

import android.content.Intent;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.BaseResponseInfo;
import com.obsavia.mycheagent.model.MsgListInfo.DataBean.ResponseBean.ItemsBean;

import okhttp3.Call;

class MsgDetailCallback extends JsonCallback<BaseResponseInfo> {
    final ItemsBean item;
    final MsgCenterActivity activity;

    MsgDetailCallback(MsgCenterActivity activity, Class clazz, ItemsBean item) {
        super(clazz);
        this.activity = activity;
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
            Intent intent = new Intent(activity, MsgDetailsActivity.class);
            // putExtra accepts the item only because it is Serializable or Parcelable.
            intent.putExtra("msgDetails", item);
            activity.startActivity(intent);
        }
    }
}
