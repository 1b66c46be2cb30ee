/*
 * Handles the reply to the forget-password SMS code request. Any reply or error hides the loading
 * indicator. A code 0 reply stores the returned token on the activity and starts the countdown. An
 * error or a nonzero code re-enables the SMS button so the user can ask again.
 */
package com.obsavia.mycheagent.login;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.login.bean.VerifyCodeInfo;
import com.obsavia.mycheagent.util.ToastUtils;

import okhttp3.Call;

class ForgetPwdSmsCallback extends JsonCallback<VerifyCodeInfo> {
    final ForgetPwdActivity activity;

    ForgetPwdSmsCallback(ForgetPwdActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.tvSmscode.setEnabled(true);
        this.activity.dismissLoading();
    }

    @Override
    public void onResponse(VerifyCodeInfo info, int id) {
        this.activity.dismissLoading();
        if(info != null) {
            if(info.code == 0) {
                this.activity.token = info.data.response.token;
                ToastUtils.show("验证码发送成功");
                // The timer runs 60,000 ms with 1,000 ms ticks, so the label counts down about 60
                // times, and the button is re-enabled when it ends.
                this.activity.countDownTimer = new ForgetPwdCountDownTimer(this, 60000L, 1000L);
                this.activity.countDownTimer.start();
            } else {
                this.activity.tvSmscode.setEnabled(true);
            }
        }

    }
}
