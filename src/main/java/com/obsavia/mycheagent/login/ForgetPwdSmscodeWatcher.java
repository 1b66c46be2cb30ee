/*
 * Re-evaluates the forget-password submit button on each sms code edit. An empty code disables it.
 * Otherwise it requires an 11-character phone and non-empty trimmed name, password and id card
 * fields.
 */
package com.obsavia.mycheagent.login;

import android.text.TextUtils;
import android.widget.EditText;

import com.obsavia.mycheagent.framework.activity.BaseActivity;

class ForgetPwdSmscodeWatcher implements BaseActivity.TextChangeCallback {
    final ForgetPwdActivity activity;

    ForgetPwdSmscodeWatcher(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String text, EditText editText) {
        if(text.length() > 0) {
            String idcard = this.activity.etIdcard.getText().toString().trim();
            String name = this.activity.etName.getText().toString().trim();
            String phone = this.activity.etPhone.getText().toString().trim();
            String pwd = this.activity.etPwd.getText().toString().trim();
            // The phone must be exactly 11 characters, not just present; for example, "1380013800"
            // with 10 digits keeps the button disabled.
            if(phone.length() == 11 && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(idcard)) {
                this.activity.tvDo.setEnabled(true);
            } else {
                this.activity.tvDo.setEnabled(false);
            }
        } else {
            this.activity.tvDo.setEnabled(false);
        }

    }
}
