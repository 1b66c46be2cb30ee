/*
 * Applies the same rule as the confirm watcher, but driven by the old-password field. The submit
 * button turns on only when this field and the trimmed new-password and confirm fields all hold
 * text. Emptying this field turns the button off.
 */
package com.obsavia.mycheagent.login;

import android.text.TextUtils;
import android.widget.EditText;

import com.obsavia.mycheagent.framework.activity.BaseActivity;

/**
 * 修改登录密码页的文本输入监听器，用于启用提交按钮
 */

class ModifyLoginPwdOldPwdWatcher implements BaseActivity.TextChangeCallback{
    /**
     * Fires on old-password edits and also checks the new password and the confirm field.
     */
    final ModifyLoginPwdActivity activity;
    ModifyLoginPwdOldPwdWatcher(ModifyLoginPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String content, EditText editText) {
        // content is the untrimmed old password, so a single space passes this test, while the
        // other two fields are trimmed before their check.
        if (content.length() > 0) {
            String newPwd = activity.newPwdInput.getText().toString().trim();
            String enterPwd = activity.confirmPwdInput.getText().toString().trim();
            // 启用提交按钮
            if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(enterPwd)) {
                activity.submitButton.setEnabled(false);
            }else {
                activity.submitButton.setEnabled(true);
            }

        }else {
            activity.submitButton.setEnabled(false);
        }
    }
}
