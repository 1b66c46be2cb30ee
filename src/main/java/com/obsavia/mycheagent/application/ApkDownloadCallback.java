/*
 * Receives the self-update APK download started by ActivityNavigator.downloadApk. Progress is
 * shown on the dialog. An error clears the download flag and closes the dialog. A finished file
 * closes the dialog, hands off to installApk and then clears the flag.
 */
package com.obsavia.mycheagent.application;

import android.app.Activity;

import com.obsavia.mycheagent.framework.dialog.ProgressDialog;
import com.obsavia.mycheagent.framework.http.callback.FileDownloadCallback;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;
import com.obsavia.mycheagent.util.AppLogger;

import java.io.File;

import okhttp3.Call;

final class ApkDownloadCallback extends FileDownloadCallback {
    final ProgressDialog dialog;
    final Activity activity;

    ApkDownloadCallback(String directory, String fileName,ProgressDialog pd,Activity activity) {
        super(directory, fileName);
        this.dialog = pd;
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        AppLogger.log("URL_DOWNLOAD", "onError :" + e.getMessage());
        WorkInfo.apkDownloading = false;
        // The isShowing check avoids dismissing a dialog that is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResponse(File file, int id) {
        AppLogger.log("URL_DOWNLOAD", "onResponse :" + file.getAbsolutePath());
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // installApk runs before the flag is cleared, and it re-checks the file's package and
        // signatures before installing.
        if (file != null) {
            ActivityNavigator.installApk(activity);
            WorkInfo.apkDownloading = false;
        }
    }

    @Override
    public void onProgress(float progress, long total, int id) {
        AppLogger.log("URL_DOWNLOAD", "progress" + progress + "/" + total);
        // Scales progress by 100 and truncates to int, e.g. 0.375 becomes 37.
        dialog.setProgress((int) (100* progress) );
    }
}
