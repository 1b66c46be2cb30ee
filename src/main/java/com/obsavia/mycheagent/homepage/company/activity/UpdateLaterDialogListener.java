package com.obsavia.mycheagent.homepage.company.activity;

import com.obsavia.mycheagent.application.ActivityNavigator;
import com.obsavia.mycheagent.framework.dialog.Dialog;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;

/**
 * Confirm downloads the APK; cancel sets updatePostponed so later checks can skip the prompt.
 */
class UpdateLaterDialogListener implements Dialog.DialogListener {
    final CompanyHomeActivity activity;

    UpdateLaterDialogListener(CompanyHomeActivity a) {
        activity = a;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        // Confirming only starts the download; the postponed flag is left as it was.
        ActivityNavigator.downloadApk(activity);
    }

    @Override
    public void onCancel(Dialog dialog) {
        // Static flag, so the skip outlives this activity; nothing here resets it.
        WorkInfo.updatePostponed = true;
    }
}
