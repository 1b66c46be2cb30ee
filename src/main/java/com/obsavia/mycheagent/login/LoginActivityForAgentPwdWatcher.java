/*
 * Text listener that enables the login activity's submit button only when three things hold: the
 * watched field is non-empty, the phone input is exactly 11 characters after trimming, and
 * enabledFlag is set. In every other case it disables the button.
 */
package com.obsavia.mycheagent.login;

import android.widget.EditText;

import com.obsavia.mycheagent.framework.activity.BaseActivity;

/**
 * 车代理人登陆页面的文本输入监听器，用于启用提交按钮
 */

class LoginActivityForAgentPwdWatcher implements BaseActivity.TextChangeCallback{
    final LoginActivityForAgent activity;
    LoginActivityForAgentPwdWatcher(LoginActivityForAgent activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String content, EditText editText) {
        if (content.length() > 0) {
            int length = activity.phoneInput.getText().toString().trim().length();
            // 启用提交按钮
            if (length == 11 && activity.enabledFlag) {
                activity.submitButton.setEnabled(true);
            }else {
                activity.submitButton.setEnabled(false);
            }

        }else {
            activity.submitButton.setEnabled(false);
        }
    }
}
