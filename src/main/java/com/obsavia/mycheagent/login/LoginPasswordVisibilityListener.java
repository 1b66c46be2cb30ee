package com.obsavia.mycheagent.login;

import android.widget.CompoundButton;

class LoginPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    LoginPasswordVisibilityListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // 145: visible password text, 129: hidden password text
        if(this.activity.ivShowpwd.isChecked()) {
            this.activity.etPwd.setInputType(145);
        } else {
            this.activity.etPwd.setInputType(129);
        }

    }
}
