/*
 * Handles the JSON reply of an app update check for CompanyHomeActivity. A network error shows a
 * toast. A successful reply whose version differs from the installed version name asks the
 * activity to show its update dialog, passing the reply's update flag and version.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import com.obsavia.mycheagent.application.MyApplication;
import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.AppUpdateInfo;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.ToastUtils;

import okhttp3.Call;

class AppUpdateCallback extends JsonCallback<AppUpdateInfo> {
    final CompanyHomeActivity activity;

    AppUpdateCallback(CompanyHomeActivity a, Class<AppUpdateInfo> clazz) {
        super(clazz);
        activity = a;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtils.show("服务器异常，请稍后重试!");
    }

    @Override
    public void onResponse(AppUpdateInfo appUpdateInfo, int id) {
        super.onResponse(appUpdateInfo, id);
        // Every link from the reply down to the response object must be present and code must be
        // 0; otherwise the reply is dropped without any message.
        if (appUpdateInfo != null && appUpdateInfo.code == 0 && appUpdateInfo.data != null && appUpdateInfo.data.response != null) {
            String version = appUpdateInfo.data.response.version;
            String updateFlag = appUpdateInfo.data.response.updateFlag;
            AppLogger.log(activity.className, "update: " + version + "/" + updateFlag);
            String currentVersion = MyApplication.instance.getVersionName();
            if (currentVersion != null && version != null) {
                // Spaces are stripped from the installed version name before the exact string
                // comparison, so "1.2 .0" matches "1.2.0"; any other difference, older or newer,
                // shows the dialog.
                currentVersion = currentVersion.replace(" ", "");
                if (!version.equals(currentVersion)) {
                    activity.showUpdateDialog(updateFlag, version);
                }
            }
        }
    }
}
