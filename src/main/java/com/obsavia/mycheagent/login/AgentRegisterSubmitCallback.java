/*
 * Handles the reply to the registration submit. Whatever the outcome, it re-enables the submit
 * button and hides the loading view. Only on code 0 does it go on to a password login.
 */
package com.obsavia.mycheagent.login;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.BaseResponseInfo;

import okhttp3.Call;

/**
 * 车代理人注册结果的回调器，用于处理注册成功回调
 */

class AgentRegisterSubmitCallback extends JsonCallback<BaseResponseInfo>{
    final AgentRegisterActivity activity;
    AgentRegisterSubmitCallback(AgentRegisterActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.tvDo.setEnabled(true);
        activity.dismissLoading();
    }

    @Override
    public void onResponse(BaseResponseInfo response, int id) {
        // The reset runs before the base call and before the code check, so a refused or null
        // reply still leaves the button usable.
        activity.tvDo.setEnabled(true);
        activity.dismissLoading();
        super.onResponse(response, id);
        if (response != null && response.code == 0){
            // 注册完成，执行登录操作
            activity.loginByPassword();
        }
    }
}
