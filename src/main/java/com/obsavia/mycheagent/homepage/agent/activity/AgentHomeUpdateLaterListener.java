/*
 * Handles the buttons of an update dialog: confirm starts the APK download; cancel sets the static
 * WorkInfo.updatePostponed flag and closes nothing.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import com.obsavia.mycheagent.application.ActivityNavigator;
import com.obsavia.mycheagent.framework.dialog.Dialog;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;

class AgentHomeUpdateLaterListener implements Dialog.DialogListener {
    final AgentHomeActivity activity;

    AgentHomeUpdateLaterListener(final AgentHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(final Dialog dialog) {
        ActivityNavigator.downloadApk(activity);
    }

    @Override
    public void onCancel(final Dialog dialog) {
        // The flag is static, so it lasts for the whole process; nothing here resets it.
        WorkInfo.updatePostponed = true;
    }
}
