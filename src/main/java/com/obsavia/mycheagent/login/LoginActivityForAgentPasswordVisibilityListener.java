/*
 * Switches the agent login password field between shown and masked text when the show-password box
 * changes. It reads showPwdCheck directly rather than the isChecked argument, so it follows that
 * box's state whichever button fired.
 */
package com.obsavia.mycheagent.login;

import android.text.InputType;
import android.widget.CompoundButton;

/**
 * 车代理人登录页的密码可见性勾选框监听器
 */
class LoginActivityForAgentPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivityForAgent activity;
    LoginActivityForAgentPasswordVisibilityListener(LoginActivityForAgent activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both modes combine the variation flag with TYPE_CLASS_TEXT.
        if (activity.showPwdCheck.isChecked()){
            // 显示
            activity.pwdInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }else {
            // 隐藏
            activity.pwdInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }
}
