/*
 * Handles the reply to the registration request. Both outcomes re-enable the activity's tvDo
 * button and hide the loading indicator. Only a non-null reply with code 0 opens
 * CompanyRegisterSuccActivity and closes the registration activity.
 */
package com.obsavia.mycheagent.login;

import android.content.Intent;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.BaseResponseInfo;

class CompanyRegisterCallback extends JsonCallback<BaseResponseInfo> {
    final CompanyRegister2Activity activity;

    CompanyRegisterCallback(CompanyRegister2Activity activity, Class<BaseResponseInfo> clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        // Turns tvDo back on so the user can submit again after a failed request.
        this.activity.tvDo.setEnabled(true);
        this.activity.dismissLoading();
    }

    @Override
    public void onResponse(BaseResponseInfo response, int id) {
        this.activity.tvDo.setEnabled(true);
        this.activity.dismissLoading();
        super.onResponse(response, id);
        // Code 0 is the only success case. Any other code, or a null reply, keeps the user on the
        // form.
        if (response != null && response.code == 0) {
            this.activity.startActivity(new Intent(this.activity.activity, CompanyRegisterSuccActivity.class));
            this.activity.finish();
        }

    }
}
