/*
 * Sends a tap on the success page's back button to the activity's onBackPressed, so it behaves
 * like the system back key.
 */
package com.obsavia.mycheagent.login;

import android.view.View;

/**
 * 车代理人注册成功页的返回按钮监听器
 */

class AgentRegisterSuccBackClickListener implements View.OnClickListener{
    final AgentRegisterSuccActivity activity;
    AgentRegisterSuccBackClickListener(AgentRegisterSuccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
