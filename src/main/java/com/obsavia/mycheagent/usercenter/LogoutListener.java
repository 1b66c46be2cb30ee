/*
 * Logs the user out once the confirm dialog is accepted. It clears the saved token and user info,
 * finishes the other open activities, opens the entrance screen and then closes the settings
 * screen.
 */
package com.obsavia.mycheagent.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obsavia.mycheagent.application.MyApplication;
import com.obsavia.mycheagent.framework.dialog.MessageDialog;
import com.obsavia.mycheagent.splash.EntranceSelectActivity;

class LogoutListener implements MessageDialog.ConfirmListener {
    final SettingActivity activity;

    LogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View view) {
    }

    @Override
    public void onConfirm() {
        activity.app.saveToken("");
        activity.app.saveUserInfo(null);
        // SettingActivity instances and null entries are skipped because the settings screen still
        // has to start the next activity; it finishes itself last.
        for (Activity element : MyApplication.activityStack) {
            if (!(element == null || (element instanceof SettingActivity))) {
                element.finish();
            }
        }
        activity.startActivity(new Intent(activity.activity, EntranceSelectActivity.class));
        activity.finish();
    }
}
