/*
 * Handles the config-version reply on the splash screen: a complete reply with code 0 is passed to
 * SplashActivity.handleConfigVersion, and a failure of any kind loads both the dictionary and the
 * city list from their asset copies.
 */
package com.obsavia.mycheagent.splash;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.ConfingVersonBean;

class ConfigVersionCallback extends JsonCallback<ConfingVersonBean> {
    final SplashActivity splashActivity;

    ConfigVersionCallback(SplashActivity activity, Class clazz) {
        super(clazz);
        splashActivity = activity;
    }


    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        // 请求失败时从本地加载
        splashActivity.loadDictionaryFromAsset();
        splashActivity.loadCitiesFromAsset();
    }

    @Override
    public void onResponse(ConfingVersonBean response, int id) {
        // A null, unsuccessful or empty response falls back to the asset copies, as onError does.
        if (response != null && response.code == 0 && response.data != null && response.data.response != null) {
            // Only the inner response object is passed on; SplashActivity decides what it
            // triggers.
            splashActivity.handleConfigVersion(response.data.response);
        } else {
            splashActivity.loadDictionaryFromAsset();
            splashActivity.loadCitiesFromAsset();
        }
    }
}
