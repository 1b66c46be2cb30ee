/*
 * Answers the optional-update dialog: confirming starts the APK download, while declining records
 * in WorkInfo that the update was put off and lets the splash go on to its next page.
 */
package com.obsavia.mycheagent.splash;

import com.obsavia.mycheagent.application.ActivityNavigator;
import com.obsavia.mycheagent.framework.dialog.Dialog;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;

class OptionalUpdateDialogListener implements Dialog.DialogListener {
    final SplashActivity splashActivity;

    OptionalUpdateDialogListener(SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        ActivityNavigator.downloadApk(splashActivity);
    }

    @Override
    public void onCancel(Dialog dialog) {
        // 不更新到最新版本
        WorkInfo.updatePostponed = true;
        splashActivity.goToNextPage();
    }
}
