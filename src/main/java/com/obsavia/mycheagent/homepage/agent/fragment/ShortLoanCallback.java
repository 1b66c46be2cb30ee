/*
 * Handles the response that creates a short-loan application from AgentPrecontractFragment. It
 * stores the returned numbers in WorkInfo and opens ShortLoanActivity.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import android.content.Intent;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.homepage.agent.activity.ShortLoanActivity;
import com.obsavia.mycheagent.model.AppNoInfo;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;
import com.obsavia.mycheagent.util.ToastUtils;

class ShortLoanCallback extends JsonCallback<AppNoInfo> {
    final AgentPrecontractFragment fragment;

    ShortLoanCallback(AgentPrecontractFragment fragment, Class cls) {
        super(cls);
        this.fragment = fragment;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        // The loading indicator is dismissed on both failure and response, so it never stays up
        // once the request ends.
        super.onError(call, e, id);
        fragment.dismissLoading();
    }

    @Override
    public void onResponse(AppNoInfo data, int id) {
        super.onResponse(data, id);
        fragment.dismissLoading();

        // A missing body shows "服务器异常，请稍后重试" (server error, try again later) and stops. The
        // response code itself is not checked.
        if (data == null ||
                data.data == null ||
                data.data.response == null) {
            ToastUtils.show("服务器异常，请稍后重试");
            return;
        }

        // Both numbers are written to WorkInfo's static fields before ShortLoanActivity starts, so
        // they are in place when it opens.
        WorkInfo.appNo = data.data.response.appNo;
        WorkInfo.appSerialNo = data.data.response.appSerialNo;

        Intent intent = new Intent(fragment.getActivity(), ShortLoanActivity.class);
        fragment.startActivity(intent);
    }
}
