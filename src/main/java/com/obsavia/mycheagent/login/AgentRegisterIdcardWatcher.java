/*
 * Keeps the agent register page in step with the ID-card field. The submit button is enabled only
 * when both this field and the name field hold text. The clear icon and the camera icon swap
 * visibility, so only one of them shows at a time.
 */
package com.obsavia.mycheagent.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obsavia.mycheagent.framework.activity.BaseActivity;

/**
 * 车代理人注册页的文本输入监听器，用于启用提交按钮
 */

class AgentRegisterIdcardWatcher implements BaseActivity.TextChangeCallback{
    final AgentRegisterActivity activity;
    AgentRegisterIdcardWatcher(AgentRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String content, EditText editText) {
        // content is the ID-card text as passed in. The name field is trimmed, so a name made only
        // of spaces still keeps the button off.
        if (!TextUtils.isEmpty(content)){
            // 启用提交按钮
            if (TextUtils.isEmpty(activity.etName.getText().toString().trim())) {
                activity.tvDo.setEnabled(false);
            }else {
                activity.tvDo.setEnabled(true);
            }
            activity.xIdcard.setVisibility(View.VISIBLE);
            activity.ivCameraIdcard.setVisibility(View.GONE);

        }else {
            activity.tvDo.setEnabled(false);
            activity.xIdcard.setVisibility(View.GONE);
            activity.ivCameraIdcard.setVisibility(View.VISIBLE);
        }

    }
}
