package com.obsavia.mycheagent.splash;

import android.content.Intent;
import android.provider.Settings;

import com.obsavia.mycheagent.framework.dialog.Dialog;

/**
 * Handles the missing-permission dialog. Declining goes on at once; the settings choice goes on
 * when the splash is back.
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
        // Opens the general settings screen; startup goes on when the splash resumes.
        locationListener.splashActivity.settingsOpened = true;
        locationListener.splashActivity.startActivity(i);
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
        // Declining continues startup without a location.
        locationListener.splashActivity.fetchAppUpdate();
    }
}
