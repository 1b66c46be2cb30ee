/*
 * Handles the phone-status reply on the agent login page. It maps the reply code to mode,
 * enabledFlag and the submit button's label. It then enables the button if the phone, the password
 * and the flag all allow it. Error replies are ignored.
 */
package com.obsavia.mycheagent.login;

import android.text.TextUtils;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.login.bean.CheckPhoneInfo;

import okhttp3.Call;

/**
 * 车代理人登录页的手机号码变更回调器，用于处理校验手机号码状态的结果
 */

class LoginActivityForAgentCheckPhoneCallback extends JsonCallback<CheckPhoneInfo>{
    final LoginActivityForAgent activity;
    LoginActivityForAgentCheckPhoneCallback(LoginActivityForAgent activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(CheckPhoneInfo info, int id) {
        super.onResponse(info, id);
        if (info != null) {
            // mode：0 登录，1 注册，2 其他
            if (info.code == 1002){
                activity.enabledFlag = false;
                activity.mode = 2;
                activity.submitButton.setText("\u6ce8\u518c/\u767b\u5f55");
            }else if (info.code == 0){
                // 已注册
                activity.enabledFlag = true;
                activity.submitButton.setText("\u767b\u5f55");
                activity.mode = 0;
            }else if (info.code == 1009) {
                // 未注册
                activity.enabledFlag = true;
                activity.submitButton.setText("\u6ce8\u518c");
                activity.mode = 1;
            }else {
                activity.enabledFlag = false;
                activity.mode = 2;
                activity.submitButton.setText("\u6ce8\u518c/\u767b\u5f55");
            }
        }

        // This runs even for a null reply, and then uses the flag left by the previous check. It
        // can only turn the button on; it never disables it here.
        String phone = activity.phoneInput.getText().toString().trim();
        String pwd = activity.pwdInput.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd) && activity.enabledFlag){
            // 启用提交按钮
            activity.submitButton.setEnabled(true);
        }
    }
}
