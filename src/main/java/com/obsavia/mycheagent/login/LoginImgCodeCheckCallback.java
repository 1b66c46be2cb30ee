/*
 * Handles the captcha check that comes before an SMS code request on the login screen. A code 0
 * reply goes on to request the SMS code. A rejected check loads a fresh captcha and re-enables the
 * SMS button, and a failed request only re-enables the button.
 */
package com.obsavia.mycheagent.login;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.BaseResponseInfo;

import okhttp3.Call;

class LoginImgCodeCheckCallback extends JsonCallback<BaseResponseInfo> {
    final LoginActivity activity;

    LoginImgCodeCheckCallback(LoginActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.tvSmscode.setEnabled(true);
    }

    @Override
    public void onResponse(BaseResponseInfo info, int id) {
        super.onResponse(info, id);
        if(info != null && info.code == 0) {
            this.activity.sendSmsCode();
        } else {
            // The captcha is refreshed before the button is re-enabled, so the next attempt uses a
            // new image.
            this.activity.refreshImgCode();
            this.activity.tvSmscode.setEnabled(true);
        }

    }
}
