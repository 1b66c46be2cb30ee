/*
 * Handles the user-info reply that ends the login after registration. On code 0 it stores the user
 * data, shows a toast, opens the agent home page and closes the register page. An error only shows
 * a toast, and any other code does nothing.
 */
package com.obsavia.mycheagent.login;

import android.content.Intent;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.homepage.agent.activity.AgentHomeActivity;
import com.obsavia.mycheagent.login.bean.UserInfo;
import com.obsavia.mycheagent.util.ToastUtils;

import okhttp3.Call;

/**
 * 登陆成功后的用户信息回调器
 */

class AgentRegisterUserInfoCallback extends JsonCallback<UserInfo>{
    final AgentRegisterActivity activity;
    AgentRegisterUserInfoCallback(AgentRegisterActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtils.show("服务器异常，请稍后重试!");
    }

    @Override
    public void onResponse(UserInfo response, int id) {
        super.onResponse(response, id);
        // Null or refused replies are ignored; a failed request shows a toast.
        if (response != null && response.code == 0){
            // 登录成功
            activity.app.saveUserInfo(response.data);
            ToastUtils.show("\u767b\u5f55\u6210\u529f");
            // 此处到车代理人主页
            activity.activity.startActivity(new Intent(activity.activity,AgentHomeActivity.class));
            activity.finish();
        }
    }
}
