/*
 * Handles the two buttons of a dialog on the home screen: confirm starts the APK download through
 * ActivityNavigator, and cancel finishes every tracked activity except the entrance selection
 * screen.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import android.app.Activity;

import com.obsavia.mycheagent.application.ActivityNavigator;
import com.obsavia.mycheagent.application.MyApplication;
import com.obsavia.mycheagent.framework.dialog.Dialog;
import com.obsavia.mycheagent.splash.EntranceSelectActivity;

class AgentHomeExitListener implements Dialog.DialogListener {
    final AgentHomeActivity activity;

    AgentHomeExitListener(final AgentHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(final Dialog dialog) {
        ActivityNavigator.downloadApk(activity);
    }

    @Override
    public void onCancel(final Dialog dialog) {
        // The loop variable shadows the activity field; it walks the application-wide stack and
        // skips null slots, leaving any EntranceSelectActivity open.
        for (Activity activity : MyApplication.activityStack) {
            if (activity != null) {
                if (!(activity instanceof EntranceSelectActivity)) {
                    activity.finish();
                }
            }
        }
    }
}
