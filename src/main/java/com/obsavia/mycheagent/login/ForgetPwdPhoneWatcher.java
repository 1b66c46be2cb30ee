/*
 * Enables ForgetPwdActivity's tvDo button only when the changed phone text has exactly 11
 * characters and the ID card, name, SMS code and password fields are all non-blank after trimming.
 * In every other case it disables the button.
 */
package com.obsavia.mycheagent.login;

import android.text.TextUtils;
import android.widget.EditText;

import com.obsavia.mycheagent.framework.activity.BaseActivity;

class ForgetPwdPhoneWatcher implements BaseActivity.TextChangeCallback {
    final ForgetPwdActivity activity;

    ForgetPwdPhoneWatcher(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String text, EditText editText) {
        // Length is counted on the untrimmed text, so ten digits plus a trailing space also pass
        // this check.
        if (text.length() == 11) {
            String idCard = activity.etIdcard.getText().toString().trim();
            String userName = activity.etName.getText().toString().trim();
            String smsCode = activity.etSmscode.getText().toString().trim();
            String password = activity.etPwd.getText().toString().trim();
            // A field holding only spaces counts as empty because each value is trimmed first.
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(idCard) && !TextUtils.isEmpty(smsCode) && !TextUtils.isEmpty(password)) {
                activity.tvDo.setEnabled(true);
            } else {
                activity.tvDo.setEnabled(false);
            }
        } else {
            activity.tvDo.setEnabled(false);
        }

    }
}
