/*
 * Static helpers that start other screens and app-wide requests: camera and gallery pickers, an ID
 * card scanner, version and risk checks, and the APK self-update. An update begins with
 * downloadApk, which shows a progress dialog and fetches the file into external storage through
 * ApkDownloadCallback. That callback then calls installApk, which opens the package installer only
 * when the file has this app's package name and the same signatures as the installed app.
 * WorkInfo.apkDownloading is the shared flag marking a running download.
 */
package com.obsavia.mycheagent.application;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.example.administrator.idcard.wintone.passport.sdk.utils.SdkSettings;
import com.example.administrator.idcard.wintone.passportreader.sdk.CameraActivity;
import com.obsavia.mycheagent.config.AgentApkAddress;
import com.obsavia.mycheagent.framework.dialog.ProgressDialog;
import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;
import com.obsavia.mycheagent.util.ToastUtils;

import java.io.File;
import java.util.Arrays;

public class ActivityNavigator {

    /**
     * 跳转到系统照相机
     *
     * @param photoFile 照片存到那个文件
     */
    public static void launchCamera(Activity activity, File photoFile, int requestCode) {
        Uri imageUri = Uri.fromFile(photoFile); // 处理出所拍照片的存储位置

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 打开系统拍照功能
        // With EXTRA_OUTPUT set, the camera app writes the image to photoFile. The caller reads
        // that file once onActivityResult reports requestCode.
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);// 指定照片存储位置
        activity.startActivityForResult(intent, requestCode); // 启动调用

    }

    /**
     * 选取一张图片
     */
    public static void pickImage(Activity activity, int requestCode) {
        // The chosen image comes back as a content URI in the data of the result intent for
        // requestCode.
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }


    public static void scanIdCard(Activity activity, int requestCode) {
        Intent i = new Intent(activity, CameraActivity.class);
        // The document type id comes from the SDK's saved settings and is 2 when none is stored.
        int nMainId = SdkSettings.getInt(activity, "nMainId", 2);
        i.putExtra("nMainId", nMainId);
        i.putExtra("devcode", "YOUR_DEVCODE");
        i.putExtra("flag", 0);
        activity.startActivityForResult(i, requestCode);
    }


    /**
     * Posts the installed version name with a fixed client type. How to react to the reply is left
     * to the caller's callback.
     */
    public static void checkVersionUpdate(JsonCallback callback) {
        String version = MyApplication.instance.getVersionName();
        HttpClient
                .post()
                .url("version/forceUpdate/query/")
                .addParam("version", version)
                .addParam("clientType", "agent_A")
                .build()
                .execute(callback);
    }

    /**
     * Posts the app name and personal id to the risk-check endpoint. All reply handling is left to
     * the callback.
     */
    public static void checkRiskStatus(String appName, String appPersonalId,JsonCallback callback){
        HttpClient.post()
                .url("rest/py/risk/check/")
                .addParam("appName",appName)
                .addParam("appPersonalId",appPersonalId)
                .build()
                .execute(callback);
    }

    public static void installApk(Activity activity) {
        // This path must match the directory and file name that downloadApk gives
        // ApkDownloadCallback, or no file is found here.
        String path = Environment.getExternalStorageDirectory() + "/GmCarAgent.apk";
        // When the check fails the method returns with no message and no install.
        if (!isSignedLikeThisApp(activity, path)) {
            return;
        }
        Uri apkUri = Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /**
     * The archive must parse and carry at least one signature. It must also have this app's
     * package name, and its signature array must equal the installed app's element by element in
     * the same order. Any missing piece gives false.
     */
    private static boolean isSignedLikeThisApp(Activity activity, String path) {
        PackageManager pm = activity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !activity.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            // A NameNotFoundException for the app's own package is mapped to false rather than
            // thrown.
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Downloads to external storage only when it is mounted. If it is not, or the APK address is
     * not known, the dialog shown here is dismissed with a toast.
     */
    public static void downloadApk(Activity activity){
        // setCancelable(false) keeps the user from closing the dialog. Once the request is sent,
        // ApkDownloadCallback is what dismisses it.
        ProgressDialog pd;
        pd = new ProgressDialog(activity);
        pd.setCancelable(false);
        pd.show();
        String path = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // WorkInfo.apkDownloading is true while a download is running and is cleared when it
            // ends or fails.
            WorkInfo.apkDownloading = true;
            path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
            // An empty URL shows a toast and sends no request.
            if (AgentApkAddress.agentApkUrl.equals("")) {
                ToastUtils.show("没有成功下载字典信息");
                WorkInfo.apkDownloading = false;
                pd.dismiss();
                return;
            }
            // The dialog and activity travel with the callback so it can show progress, close the
            // dialog and start installApk. The file is written to path/GmCarAgent.apk, the same
            // place installApk reads.
            HttpClient.get().url(AgentApkAddress.agentApkUrl).build().execute(new ApkDownloadCallback(path, "GmCarAgent.apk",pd,activity));

        } else {
            ToastUtils.show("未检测到sd卡");
            pd.dismiss();
        }
    }
}
