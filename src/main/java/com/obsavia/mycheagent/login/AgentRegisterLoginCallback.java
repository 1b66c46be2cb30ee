/*
 * Handles the login reply sent after agent registration. On code 0 it stores the token and asks
 * the activity to fetch user info. A network error only shows a toast.
 */
package com.obsavia.mycheagent.login;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.login.bean.LoginInfo;
import com.obsavia.mycheagent.util.ToastUtils;

import okhttp3.Call;

/**
 * 登陆后回调器，保存token信息
 */
class AgentRegisterLoginCallback extends JsonCallback<LoginInfo>{
    final AgentRegisterActivity activity;
    AgentRegisterLoginCallback(AgentRegisterActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtils.show("服务器异常，请稍后重试!");
    }

    @Override
    public void onResponse(LoginInfo info, int id) {
        super.onResponse(info, id);
        // Null or refused replies are ignored; a failed request shows a toast.
        if (info != null && info.code == 0){
            // 登陆成功，保存token
            activity.app.saveToken(info.token);
            // Reached only on code 0 and only after saveToken, so the next step of the chain
            // starts with the new token already stored in app.
            activity.fetchUserInfo();
        }
    }
}
