/*
 * Handles the user-info reply that ends an agent login. It always re-enables the submit button and
 * hides loading. On code 0 it then stores the user data, shows a toast, opens the agent home page
 * and finishes the login page.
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

class LoginActivityForAgentUserInfoCallback extends JsonCallback<UserInfo>{
    final LoginActivityForAgent activity;
    LoginActivityForAgentUserInfoCallback(LoginActivityForAgent activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.submitButton.setEnabled(true);
        activity.dismissLoading();
    }

    @Override
    public void onResponse(UserInfo response, int id) {
        super.onResponse(response, id);
        // The reset comes before the code check, so a refused or null reply leaves the page
        // usable.
        activity.submitButton.setEnabled(true);
        activity.dismissLoading();
        if (response != null && response.code == 0){
            // 登录成功
            activity.app.saveUserInfo(response.data);
            ToastUtils.show("\u767b\u5f55\u6210\u529f");
            // 此处到车代理人主页
            activity.startActivity(new Intent(activity,AgentHomeActivity.class));
            activity.finish();
        }
    }
}
