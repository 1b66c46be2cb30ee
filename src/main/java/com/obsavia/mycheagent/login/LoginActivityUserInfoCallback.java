/*
 * Handles the user-info reply that ends a company login. It always re-enables tvDo and hides
 * loading. On code 0 it stores the user data, shows a toast, opens the company home page and
 * finishes the login page.
 */
package com.obsavia.mycheagent.login;

import android.content.Intent;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.homepage.company.activity.CompanyHomeActivity;
import com.obsavia.mycheagent.login.bean.UserInfo;
import com.obsavia.mycheagent.util.ToastUtils;

import okhttp3.Call;

/**
 * 登陆成功后的用户信息回调器
 */

class LoginActivityUserInfoCallback extends JsonCallback<UserInfo>{
    final LoginActivity activity;
    LoginActivityUserInfoCallback(LoginActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.tvDo.setEnabled(true);
        activity.dismissLoading();
    }

    @Override
    public void onResponse(UserInfo response, int id) {
        super.onResponse(response, id);
        // The reset runs before the check, so null or refused replies leave the form usable.
        activity.tvDo.setEnabled(true);
        activity.dismissLoading();
        if (response != null && response.code == 0){
            // 登录成功
            activity.app.saveUserInfo(response.data);
            ToastUtils.show("\u767b\u5f55\u6210\u529f");
            // 此处到企业主页
            activity.startActivity(new Intent(activity,CompanyHomeActivity.class));
            activity.finish();
        }
    }
}
