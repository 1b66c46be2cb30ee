/*
 * Handles the phone-status reply on the login/register page. It maps the reply code to loginMode
 * and switches the form to the register or login layout. It then works out again whether the
 * submit button may be enabled, using the current SMS code and password fields. Network errors are
 * ignored, so mode and button stay as they were.
 */
package com.obsavia.mycheagent.login;

import android.text.TextUtils;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.login.bean.CheckPhoneInfo;

import okhttp3.Call;

/**
 * 登陆注册页的手机号码变更回调器，用于处理校验手机号码状态的结果
 */

class LoginActivityCheckPhoneCallback extends JsonCallback<CheckPhoneInfo>{
    final LoginActivity activity;
    LoginActivityCheckPhoneCallback(LoginActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(CheckPhoneInfo info, int id) {
        super.onResponse(info, id);
        // A null reply changes nothing, neither the mode nor the button state.
        if (info != null) {
            // loginMode：0 登录，1 注册，2 其他
            if (info.code == 1010){
                // 未注册
                activity.loginMode = 1;
                activity.switchToRegister();
            }else if (info.code == 0){
                // 已注册
                activity.loginMode = 0;
                activity.switchToLogin();
            }else {
                activity.loginMode = 2;
            }

            // Both fields are read trimmed at reply time, so text typed while the request was
            // running is taken into account.
            String smscode = activity.etSmscode.getText().toString().trim();
            String pwd = activity.etPwd.getText().toString().trim();
            boolean disabled = true;
            // With loginMode 2 neither case matches, so disabled stays true and the button turns
            // off. Example: code 0 with password "abc" enables the button even when the SMS field
            // is empty, while code 1010 with the same input keeps it off.
            switch (activity.loginMode){
                case 0:
                    // 登陆模式不需要验证码
                    disabled = TextUtils.isEmpty(pwd) ? true : false;
                    break;
                case 1:
                    disabled = (TextUtils.isEmpty(smscode) || TextUtils.isEmpty(pwd)) ? true : false;
                    break;

            }
            if (!disabled){
                activity.tvDo.setEnabled(true);
            }else {
                activity.tvDo.setEnabled(false);
            }
        }
    }
}
