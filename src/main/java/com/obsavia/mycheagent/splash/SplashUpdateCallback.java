/*
 * Decides what the splash does after the app-update check. A reply with code 0 and a server
 * version is compared with the running version name. A mismatch goes to
 * SplashActivity.handleUpdateCheck with the update flag, and a match goes to the next page.
 */
package com.obsavia.mycheagent.splash;

import com.obsavia.mycheagent.application.MyApplication;
import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.AppUpdateInfo;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.ToastUtils;

class SplashUpdateCallback extends JsonCallback<AppUpdateInfo> {
    final SplashActivity splashActivity;

    SplashUpdateCallback(SplashActivity activity,Class clazz) {
        super(clazz);
        splashActivity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        // A failed request only shows the toast; no next step is started from here.
        ToastUtils.show("服务器异常，请稍后重试!");
    }

    @Override
    public void onResponse(AppUpdateInfo response, int id) {
        super.onResponse(response, id);
        // A null reply or a nonzero code is ignored, and no next step is started.
        if (response != null && response.code == 0) {
            String release_version = response.data.response.version;//服务器上存在的APP版本号
            String update = response.data.response.updateFlag;
            AppLogger.log(splashActivity.className,"update: "+ release_version+"/"+update);
            String app_version = MyApplication.instance.getVersionName();//当前运行APP版本号
            if (release_version == null) {
                // An answer with no version is taken as a failed check: the toast, and the splash
                // stays.
                ToastUtils.show("服务器异常，请稍后重试!");
            } else if (app_version != null) {
                // Spaces are dropped from the running version before it is compared.
                app_version = app_version.replace(" ", "");
                // 检测到有最新版本后，做更新操作
                if (!release_version.equals(app_version)) {
                    splashActivity.handleUpdateCheck(update, release_version);
                } else {
                    // 检测到没有新版本，也进入下个页面
                    splashActivity.goToNextPage();
                }
            }
        }
    }
}
