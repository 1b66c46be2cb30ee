package com.obsavia.mycheagent.login;

import android.text.TextUtils;
import android.widget.EditText;

import com.obsavia.mycheagent.framework.activity.BaseActivity;

/**
 * Enables submit only when both fields hold text; the id card value is trimmed, while this method
 * does not trim the name text.
 */
class AgentRegisterNameWatcher implements BaseActivity.TextChangeCallback {
    final AgentRegisterActivity activity;

    AgentRegisterNameWatcher(AgentRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String text, EditText editText) {
        // Empty text disables the button. Non-empty text enables the button only when the id card
        // field also has content.
        if(!TextUtils.isEmpty(text)) {
            String idcard = this.activity.etIdcard.getText().toString().trim();
            if(TextUtils.isEmpty(idcard)) {
                this.activity.tvDo.setEnabled(false);
            } else {
                this.activity.tvDo.setEnabled(true);
            }
        } else {
            this.activity.tvDo.setEnabled(false);
        }

    }
}
