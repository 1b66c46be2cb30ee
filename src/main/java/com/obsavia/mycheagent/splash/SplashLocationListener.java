/*
 * Turns one location fix into the splash screen's next step. A fix with error code 0 and a
 * province is copied into a LocationBean, stored through AppPreferences, and then the app-update
 * check starts. Any other result logs the error and either asks for the permission or starts the
 * update check.
 */
package com.obsavia.mycheagent.splash;

import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.obsavia.mycheagent.application.AppPreferences;
import com.obsavia.mycheagent.model.LocationBean;

/**
 * Handles the location result on the splash screen. Every path goes on to the update check, the
 * missing permission once its dialog is answered.
 */
class SplashLocationListener implements AMapLocationListener {
    final SplashActivity splashActivity;

    SplashLocationListener(SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Log.e("MyApplication", "定位信息--------------------------------------------->");
        // A code of 0 with an empty province counts as a failure and, not being code 12, goes
        // straight to the update check.
        if (amapLocation.getErrorCode() == 0 && !TextUtils.isEmpty(amapLocation.getProvince())) {
            //定位成功回调信息，设置相关消息
            Log.e("MyApplication", amapLocation.getProvince());//获取省份
            Log.e("MyApplication", amapLocation.getCity());//获取城市
            Log.e("MyApplication", amapLocation.getLatitude() + ">>" + amapLocation.getLongitude());

            LocationBean bean = new LocationBean();
            bean.address = amapLocation.getAddress();
            bean.city = amapLocation.getCity();
            bean.province = amapLocation.getProvince();
            bean.district = amapLocation.getDistrict();
            bean.latitude = amapLocation.getLatitude();
            bean.longitude = amapLocation.getLongitude();

            // The location is saved before fetchAppUpdate, so it is already stored when the next
            // steps run.
            AppPreferences.getInstance().saveLocation(bean);
            splashActivity.fetchAppUpdate();
        } else {
            // Only this code shows the dialog; from then on its listener, not this method,
            // continues startup.
            if (amapLocation.getErrorCode() == 12) {
                //权限问题
                splashActivity.showConfirmDialog("缺少定位权限，请在设置中开启定位权限", "设置", "下次再说", new LocationPermissionDialogListener(this));
            } else {
                splashActivity.fetchAppUpdate();
            }
            Log.e("MyApplication", amapLocation.getErrorInfo());
            Log.e("MyApplication", "getErrorCode" + amapLocation.getErrorCode());
        }
    }

}
