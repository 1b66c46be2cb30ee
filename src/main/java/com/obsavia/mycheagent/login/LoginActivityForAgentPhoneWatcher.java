/*
 * Reacts to edits of the agent login phone field. A number of exactly 11 characters triggers a
 * phone check and a button update. Any other length turns the submit button off.
 */
package com.obsavia.mycheagent.login;

import android.text.TextUtils;
import android.widget.EditText;

import com.obsavia.mycheagent.framework.activity.BaseActivity;

/**
 * 车代理人登陆页面的文本输入监听器，用于启用提交按钮
 */

class LoginActivityForAgentPhoneWatcher implements BaseActivity.TextChangeCallback{
    final LoginActivityForAgent activity;
    LoginActivityForAgentPhoneWatcher(LoginActivityForAgent activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String content, EditText editText) {
        // The length must match exactly: both 10 and 12 characters disable the button without a
        // check.
        if (content.length() == 11) {
            activity.checkPhone(content);
            // 启用提交按钮
            if (TextUtils.isEmpty(activity.pwdInput.getText().toString().trim())
                    || !activity.enabledFlag) {
                // enabledFlag is read as it stands now, so it may still hold the result of an
                // earlier phone check.
                activity.submitButton.setEnabled(false);
            }else {
                activity.submitButton.setEnabled(true);
            }

        }else {
            activity.submitButton.setEnabled(false);
        }
    }
}
