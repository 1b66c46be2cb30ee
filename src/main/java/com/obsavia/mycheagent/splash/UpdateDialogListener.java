/*
 * Answers the update dialog: confirming starts the APK download, while declining finishes every
 * non-null activity in MyApplication.activityStack except instances of EntranceSelectActivity.
 */
package com.obsavia.mycheagent.splash;

import android.app.Activity;

import com.obsavia.mycheagent.application.ActivityNavigator;
import com.obsavia.mycheagent.application.MyApplication;
import com.obsavia.mycheagent.framework.dialog.Dialog;

class UpdateDialogListener implements Dialog.DialogListener {
    final SplashActivity splashActivity;

    UpdateDialogListener(SplashActivity activity){
        splashActivity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        ActivityNavigator.downloadApk(splashActivity);
    }

    @Override
    public void onCancel(Dialog dialog) {
        // 不更新到最新版本
        for(Activity ac : MyApplication.activityStack){
            if(ac != null && !(ac instanceof EntranceSelectActivity))
                ac.finish();
        }
    }
}
