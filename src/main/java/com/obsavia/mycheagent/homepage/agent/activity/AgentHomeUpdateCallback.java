/*
 * Handles the app-update check response for the home activity. It compares the server version with
 * the installed version name and, when they differ, asks the activity to show the update dialog; a
 * failed request only shows a toast and never reaches the dialog.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import com.obsavia.mycheagent.application.MyApplication;
import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.AppUpdateInfo;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.ToastUtils;

class AgentHomeUpdateCallback extends JsonCallback<AppUpdateInfo> {
    final AgentHomeActivity activity;

    AgentHomeUpdateCallback(final AgentHomeActivity activity, Class<AppUpdateInfo> tClass) {
        super(tClass);
        this.activity = activity;
    }

    @Override
    public void onError(final okhttp3.Call call, final Exception e, final int id) {
        ToastUtils.show("服务器异常，请稍后重试!");
    }

    @Override
    public void onResponse(AppUpdateInfo appUpdateInfo, int id) {
        // The base class handling runs first, before the success check below.
        super.onResponse(appUpdateInfo, id);
        // Only code 0 with data and data.response counts as success.
        if (appUpdateInfo != null && appUpdateInfo.code == 0 && appUpdateInfo.data != null && appUpdateInfo.data.response != null) {
            String version = appUpdateInfo.data.response.version;
            String updateFlag = appUpdateInfo.data.response.updateFlag;

            AppLogger.log(activity.className, "update: " + version + "/" + updateFlag);

            String currentVersion = MyApplication.instance.getVersionName();
            if (currentVersion != null && version != null) {
                // Spaces are stripped from the local name before comparing.
                currentVersion = currentVersion.replace(" ", "");
                // Any difference counts, not only a newer server version: a local "1.2 .0" becomes
                // "1.2.0", so a server "1.2.0" shows nothing while a server "1.1.9" still shows
                // the dialog.
                if (!version.equals(currentVersion)) {
                    // updateFlag is not examined here and goes to the activity as received.
                    activity.showUpdateDialog(updateFlag, version);
                }
            }
        }
    }
}
