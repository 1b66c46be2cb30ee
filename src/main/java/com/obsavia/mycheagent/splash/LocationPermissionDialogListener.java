package com.obsavia.mycheagent.splash;

import android.content.Intent;
import android.provider.Settings;

import com.obsavia.mycheagent.framework.dialog.Dialog;

/**
 * Handles the missing-permission dialog. Only the negative choice resumes the startup flow.
 */
class LocationPermissionDialogListener implements Dialog.DialogListener {
    final SplashLocationListener locationListener;

    LocationPermissionDialogListener(SplashLocationListener listener){
        locationListener = listener;
    }
    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        // 打开手机设置
        Intent i = new Intent(Settings.ACTION_SETTINGS);
        // Opens the general settings screen. fetchAppUpdate is not called here, so startup does
        // not continue from this choice.
        locationListener.splashActivity.startActivity(i);
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
        // Declining continues startup without a location.
        locationListener.splashActivity.fetchAppUpdate();
    }
}
