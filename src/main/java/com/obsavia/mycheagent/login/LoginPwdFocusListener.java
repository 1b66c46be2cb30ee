/*
 * The listener only warns with a toast when the trimmed password fails PasswordValidator. It does
 * not block focus or change the button, and gaining focus does nothing.
 */
package com.obsavia.mycheagent.login;

import android.view.View;

import com.obsavia.mycheagent.util.PasswordValidator;
import com.obsavia.mycheagent.util.ToastUtils;

/**
 * Checks the password when the password field loses focus.
 */
class LoginPwdFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    LoginPwdFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(!hasFocus) {
            String pwd = this.activity.etPwd.getText().toString().trim();
            // The warning asks for an 8 to 20 character mix of digits and letters.
            if(!PasswordValidator.isValidPassword(pwd)) {
                ToastUtils.show("请输入8-20数字和字母混合的密码");
            }
        }

    }
}
