/*
 * Handles the camera item of the licence action sheet by creating a target image file and
 * launching the camera to write into it.
 */
package com.obsavia.mycheagent.login;

import com.obsavia.mycheagent.application.ActivityNavigator;
import com.obsavia.mycheagent.util.Md5Utils;
import com.obsavia.mycheagent.util.StorageUtils;
import com.obsavia.mycheagent.widget.ActionSheetDialog;

class CompanyRegister1TakePhotoListener implements ActionSheetDialog.ItemClickListener {
    final CompanyRegister1Activity activity;
    CompanyRegister1TakePhotoListener(CompanyRegister1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The file name is the MD5 of the current time in milliseconds plus .JPEG. It is kept in
        // the activity's licenseFile, so it outlives this listener.
        activity.licenseFile = StorageUtils.getImageFile(Md5Utils.md5(""+System.currentTimeMillis()) + ".JPEG");
        ActivityNavigator.launchCamera(activity, activity.licenseFile, 0);
    }
}
