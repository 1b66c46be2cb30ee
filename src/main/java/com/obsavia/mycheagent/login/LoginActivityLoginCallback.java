/*
 * Handles the login reply on the company login page. On code 0 it saves the token and asks the
 * activity to query user info while loading stays shown. A network error or any other reply
 * re-enables tvDo and hides loading.
 */
package com.obsavia.mycheagent.login;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.login.bean.LoginInfo;

import okhttp3.Call;

/**
 * 登陆的结果回调器，用于刷新界面
 */
class LoginActivityLoginCallback extends JsonCallback<LoginInfo>{
    final LoginActivity activity;
    LoginActivityLoginCallback(LoginActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.tvDo.setEnabled(true);
        activity.dismissLoading();
    }

    @Override
    public void onResponse(LoginInfo info, int id) {
        super.onResponse(info, id);
        if (info != null && info.code == 0) {
            // 登陆成功，保存token
            activity.app.saveToken(info.token);
            activity.queryUserInfo();

        }else {
            // A refused login or a null reply re-enables the button and hides loading.
            activity.tvDo.setEnabled(true);
            activity.dismissLoading();
        }
    }
}
