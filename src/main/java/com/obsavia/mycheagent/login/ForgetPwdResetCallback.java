package com.obsavia.mycheagent.login;

import android.content.Intent;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.BaseResponseInfo;
import com.obsavia.mycheagent.util.ToastUtils;

import okhttp3.Call;

class ForgetPwdResetCallback extends JsonCallback<BaseResponseInfo> {
    final ForgetPwdActivity activity;

    ForgetPwdResetCallback(ForgetPwdActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Re-enables submit so the reset can be tried again after a failure.
        this.activity.tvDo.setEnabled(true);
        this.activity.dismissLoading();
    }

    @Override
    public void onResponse(BaseResponseInfo info, int id) {
        super.onResponse(info, id);
        // Submit is re-enabled whatever the result code, so a rejected reset can be resubmitted.
        this.activity.tvDo.setEnabled(true);
        this.activity.dismissLoading();
        if(info != null && info.code == 0) {
            ToastUtils.show("重置密码成功！");
            // On success, opens the login screen of the user type (2 staff, else company) and
            // finishes this one, so going back does not return to the reset form.
            this.activity.startActivity(new Intent(this.activity, this.activity.app.getType() == 2 ? LoginActivityForAgent.class : LoginActivity.class));
            this.activity.finish();
        }

    }
}
