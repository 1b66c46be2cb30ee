/*
 * Reacts to edits of the confirm field on the change-password page. The submit button is on only
 * when this field and the trimmed new and old password fields all hold text.
 */
package com.obsavia.mycheagent.login;

import android.text.TextUtils;
import android.widget.EditText;

import com.obsavia.mycheagent.framework.activity.BaseActivity;

/**
 * 修改登录密码页的文本输入监听器，用于启用提交按钮
 */

class ModifyLoginPwdConfirmWatcher implements BaseActivity.TextChangeCallback{
    final ModifyLoginPwdActivity activity;
    ModifyLoginPwdConfirmWatcher(ModifyLoginPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String content, EditText editText) {
        // Only emptiness is checked here. The confirm text need not match the new password, and
        // content is not trimmed, so a lone space counts as input.
        if (content.length() > 0) {
            String newPwd = activity.newPwdInput.getText().toString().trim();
            String oldPwd = activity.oldPwdInput.getText().toString().trim();
            // 启用提交按钮
            if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(oldPwd)) {
                activity.submitButton.setEnabled(false);
            }else {
                activity.submitButton.setEnabled(true);
            }

        }else {
            activity.submitButton.setEnabled(false);
        }
    }
}
