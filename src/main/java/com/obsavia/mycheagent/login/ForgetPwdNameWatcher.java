/*
 * Re-evaluates the forget-password submit button on each name edit. An empty name disables it.
 * Otherwise it is enabled only when the phone is exactly 11 characters and the trimmed sms code,
 * password and id card fields are all non-empty.
 */
package com.obsavia.mycheagent.login;

import android.text.TextUtils;
import android.widget.EditText;

import com.obsavia.mycheagent.framework.activity.BaseActivity;

class ForgetPwdNameWatcher implements BaseActivity.TextChangeCallback {
    final ForgetPwdActivity activity;

    ForgetPwdNameWatcher(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String text, EditText editText) {
        if(text.length() > 0) {
            String idcard = this.activity.etIdcard.getText().toString().trim();
            String smscode = this.activity.etSmscode.getText().toString().trim();
            String phone = this.activity.etPhone.getText().toString().trim();
            String pwd = this.activity.etPwd.getText().toString().trim();
            // The id card, name, password and sms code watchers apply this same check, so the
            // field edited last decides the state.
            if(phone.length() == 11 && !TextUtils.isEmpty(smscode) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(idcard)) {
                this.activity.tvDo.setEnabled(true);
            } else {
                this.activity.tvDo.setEnabled(false);
            }
        } else {
            this.activity.tvDo.setEnabled(false);
        }

    }
}
