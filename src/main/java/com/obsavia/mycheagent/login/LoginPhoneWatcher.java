/*
 * On each phone edit, an 11-character number starts the registration check and then re-evaluates
 * the submit button by loginMode. Any other length disables the button, resets the title and
 * button text to the login/register label, and hides the captcha and SMS rows.
 */
package com.obsavia.mycheagent.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obsavia.mycheagent.framework.activity.BaseActivity;

class LoginPhoneWatcher implements BaseActivity.TextChangeCallback {
    final LoginActivity activity;

    LoginPhoneWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String text, EditText editText) {
        // For example, typing the 11th digit triggers the check, and deleting one digit takes the
        // reset branch.
        if(text.length() == 11) {
            this.activity.checkPhoneRegistered(text);
            String smscode = this.activity.etSmscode.getText().toString().trim();
            String pwd = this.activity.etPwd.getText().toString().trim();
            boolean canSubmit = false;
            boolean canSubmitWithCode = false;
            // Mode 0 needs only a password. Mode 1 needs both an SMS code and a password. Mode 2
            // never enables the button here, and an unknown mode also leaves it disabled.
            switch(this.activity.loginMode) {
                case 0:
                    canSubmit = !TextUtils.isEmpty(pwd);
                    break;
                case 1:
                    canSubmitWithCode = !TextUtils.isEmpty(smscode) && !TextUtils.isEmpty(pwd);
                    break;
                case 2:
                    canSubmit = false;
            }

            if(!canSubmit && !canSubmitWithCode) {
                this.activity.tvDo.setEnabled(false);
            } else {
                this.activity.tvDo.setEnabled(true);
            }
        } else {
            this.activity.tvDo.setEnabled(false);
            this.activity.tvTitle.setText("登录/注册");
            this.activity.tvDo.setText("登录/注册");
            this.activity.rlImgcode.setVisibility(View.GONE);
            this.activity.rlSmscode.setVisibility(View.GONE);
        }

    }
}
