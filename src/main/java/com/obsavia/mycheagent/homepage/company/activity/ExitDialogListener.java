/*
 * Dialog listener for CompanyHomeActivity. Confirming starts the APK download through
 * ActivityNavigator. Cancelling walks MyApplication's shared activity stack and finishes every
 * non-null activity that is not an EntranceSelectActivity.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.app.Activity;

import com.obsavia.mycheagent.application.ActivityNavigator;
import com.obsavia.mycheagent.application.MyApplication;
import com.obsavia.mycheagent.framework.dialog.Dialog;
import com.obsavia.mycheagent.splash.EntranceSelectActivity;

import java.util.Iterator;

class ExitDialogListener implements Dialog.DialogListener {
    final CompanyHomeActivity activity;

    ExitDialogListener(CompanyHomeActivity a) {
        activity = a;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        ActivityNavigator.downloadApk(activity);
    }

    @Override
    public void onCancel(Dialog dialog) {
        Iterator<Activity> itr = MyApplication.activityStack.iterator();
        while (itr.hasNext()) {
            Activity item = itr.next();
            if (item != null && !(item instanceof EntranceSelectActivity)) {
                item.finish();
            }
        }
    }
}
