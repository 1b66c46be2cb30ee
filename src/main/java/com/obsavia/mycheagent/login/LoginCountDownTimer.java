/*
 * Runs the resend countdown on the login SMS button. Each tick shows the remaining seconds in the
 * item_value color. On finish it re-enables the button and restores the get-code label and the
 * getcode color. It reaches the activity through the LoginSmsCallback that created it.
 */
package com.obsavia.mycheagent.login;

import android.os.CountDownTimer;

import com.obsavia.mycheagent.R;

class LoginCountDownTimer extends CountDownTimer {
    final LoginSmsCallback parent;

    LoginCountDownTimer(LoginSmsCallback parent, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        this.parent.activity.tvSmscode.setEnabled(true);
        this.parent.activity.tvSmscode.setText("点击获取");
        this.parent.activity.tvSmscode.setTextColor(this.parent.activity.getResources().getColor(R.color.getcode));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For example, 30,999 ms left shows 30, because integer division truncates.
        int seconds = (int)millisUntilFinished / 1000;
        this.parent.activity.tvSmscode.setText(String.format("(%d秒)重新获取", seconds));
        this.parent.activity.tvSmscode.setTextColor(this.parent.activity.getResources().getColor(R.color.item_value));
    }
}
