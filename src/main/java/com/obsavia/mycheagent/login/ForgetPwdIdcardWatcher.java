/*
 * Re-checks the forget-password submit button on each id card edit. The button is enabled only
 * when all five fields are filled and the phone has exactly 11 characters. The clear icon shows
 * only while the field has text, and the camera icon shows only while it is empty.
 */
package com.obsavia.mycheagent.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obsavia.mycheagent.framework.activity.BaseActivity;

class ForgetPwdIdcardWatcher implements BaseActivity.TextChangeCallback {
    final ForgetPwdActivity activity;

    ForgetPwdIdcardWatcher(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String text, EditText editText) {
        if(text.length() > 0) {
            String smscode = this.activity.etSmscode.getText().toString().trim();
            String name = this.activity.etName.getText().toString().trim();
            String phone = this.activity.etPhone.getText().toString().trim();
            String pwd = this.activity.etPwd.getText().toString().trim();
            // For example, a 10-character phone keeps the button disabled even when every other
            // field is filled; fields holding only spaces count as empty after trimming.
            if(phone.length() == 11 && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(smscode)) {
                this.activity.tvDo.setEnabled(true);
            } else {
                this.activity.tvDo.setEnabled(false);
            }

            this.activity.xIdcard.setVisibility(View.VISIBLE);
            this.activity.ivCameraIdcard.setVisibility(View.GONE);
        } else {
            this.activity.tvDo.setEnabled(false);
            this.activity.xIdcard.setVisibility(View.GONE);
            this.activity.ivCameraIdcard.setVisibility(View.VISIBLE);
        }

    }

}
