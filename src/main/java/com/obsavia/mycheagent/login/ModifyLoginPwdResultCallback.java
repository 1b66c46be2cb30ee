/*
 * Handles the change-password reply. On code 0 it shows a toast and clears the stored token and
 * user info. It then finishes every other tracked activity, opens the login page that matches the
 * stored user type and closes itself. Errors and other codes change nothing.
 */
package com.obsavia.mycheagent.login;

import android.app.Activity;
import android.content.Intent;

import com.obsavia.mycheagent.application.MyApplication;
import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.BaseResponseInfo;
import com.obsavia.mycheagent.util.ToastUtils;

import okhttp3.Call;

/**
 * 修改密码成功回调器
 */
class ModifyLoginPwdResultCallback extends JsonCallback<BaseResponseInfo>{
    final ModifyLoginPwdActivity activity;
    ModifyLoginPwdResultCallback(ModifyLoginPwdActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(BaseResponseInfo info, int id) {
        super.onResponse(info, id);
        if (info != null && info.code == 0){
            // 密码修改成功
            ToastUtils.show("\u4fee\u6539\u6210\u529f");
            // 清除之前的登录状态
            activity.app.saveToken("");
            activity.app.saveUserInfo(null);
            // Every activity in MyApplication.activityStack is finished except
            // ModifyLoginPwdActivity instances, which stay until the finish below. Null entries
            // are skipped.
            for (Activity appActivity:MyApplication.activityStack){
                if (appActivity != null) {
                    if (!(appActivity instanceof ModifyLoginPwdActivity)) {
                        appActivity.finish();
                    }
                }
            }
            // 重新登陆：1 企业用户，2 车代理人
            switch (activity.app.getType()){
                case 1:
                    activity.startActivity(new Intent(activity,LoginActivity.class));
                    break;
                case 2:
                    activity.startActivity(new Intent(activity,LoginActivityForAgent.class));
                    break;
            }
            // Finishing comes last, so the new login page is started from an activity that is
            // still alive.
            activity.finish();
        }
    }
}
