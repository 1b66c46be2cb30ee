/*
 * Switches the etPwd field of ForgetPwdActivity between shown and masked text as the linked toggle
 * changes state.
 */
package com.obsavia.mycheagent.login;

import android.text.InputType;
import android.widget.CompoundButton;

class ForgetPwdPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ForgetPwdActivity activity;

    ForgetPwdPasswordVisibilityListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Both branches keep TYPE_CLASS_TEXT and swap only the variation flag: VISIBLE_PASSWORD
        // shows the characters and PASSWORD masks them.
        if (isChecked) {
            // 显示为普通文本
            activity.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            // 显示为密码
            activity.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
