/*
 * Handles the server's reply before company registration. Whatever the outcome, it re-enables tvDo
 * and hides loading. On code 0 it checks the password locally with PasswordValidator. It then
 * either shows a toast or opens step one of company registration, carrying the phone and password.
 */
package com.obsavia.mycheagent.login;

import android.content.Intent;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.login.bean.CompanyRegisterBean;
import com.obsavia.mycheagent.model.BaseResponseInfo;
import com.obsavia.mycheagent.util.PasswordValidator;
import com.obsavia.mycheagent.util.ToastUtils;

import okhttp3.Call;

/**
 * 密码规则校验回调器，决定继续注册还是弹窗提示信息
 */
class LoginActivityPasswordCheckCallback extends JsonCallback<BaseResponseInfo>{

    final LoginActivity activity;

    /**
     * The password and phone are captured when the callback is built, so later edits to the fields
     * do not change what is carried forward.
     */
    final String password;
    final String phone;

    LoginActivityPasswordCheckCallback(LoginActivity activity, Class clazz,
                                       final String password, final String phone) {
        super(clazz);
        this.activity = activity;

        this.password = password;
        this.phone = phone;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.tvDo.setEnabled(true);
        activity.dismissLoading();
    }

    @Override
    public void onResponse(BaseResponseInfo info, int id) {
        super.onResponse(info, id);
        activity.tvDo.setEnabled(true);
        activity.dismissLoading();
        // Null replies and non-zero codes stop here silently, after the button and loading have
        // been reset.
        if (info != null && info.code == 0){
            // 请求成功，校验密码格式
            if (!PasswordValidator.isValidPassword(password)){
                // A code-0 reply alone is not enough: a password that fails the local check stops
                // here with a toast, and nothing is opened.
                ToastUtils.show("\u8bf7\u8f93\u51658-20\u6570\u5b57\u548c\u5b57\u6bcd\u6df7\u5408\u7684\u5bc6\u7801");
            }else {
                CompanyRegisterBean bean = new CompanyRegisterBean();
                Intent intent = new Intent(activity,CompanyRegister1Activity.class);
                bean.farenPhone = phone;
                bean.passWord = password;
                // The bean is passed under the key companyRegisterBean. This page is not finished,
                // so going back returns to it.
                intent.putExtra("companyRegisterBean",bean);
                activity.startActivity(intent);
            }
        }
    }
}
