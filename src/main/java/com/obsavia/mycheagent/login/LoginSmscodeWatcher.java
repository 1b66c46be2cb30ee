/*
 * Re-evaluates the login submit button on each SMS code edit, using loginMode. An empty code
 * always disables it.
 */
package com.obsavia.mycheagent.login;

import android.text.TextUtils;
import android.widget.EditText;

import com.obsavia.mycheagent.framework.activity.BaseActivity;

class LoginSmscodeWatcher implements BaseActivity.TextChangeCallback {
    final LoginActivity activity;

    LoginSmscodeWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String text, EditText editText) {
        if(text.length() > 0) {
            String phone = this.activity.etPhone.getText().toString().trim();
            String pwd = this.activity.etPwd.getText().toString().trim();
            boolean canSubmit = false;
            boolean canSubmitWithCode = false;
            switch(this.activity.loginMode) {
                case 0:
                    // In mode 0 only the phone length is checked, so the password field is not
                    // required here.
                    canSubmit = phone.length() == 11;
                    break;
                case 1:
                    // Mode 1 needs an 11-character phone and a non-empty trimmed password. Mode 2
                    // and unknown modes keep the button disabled; for example, mode 2 with every
                    // field filled still disables it.
                    canSubmitWithCode = phone.length() == 11 && !TextUtils.isEmpty(pwd);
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
        }

    }
}
