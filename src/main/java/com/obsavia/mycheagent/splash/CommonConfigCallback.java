/*
 * Handles the common-config reply on the splash screen: a reply with code 0 and data stores its
 * dictionary JSON in the application and records that it came from the server, while an error or
 * any other reply loads the dictionary from the asset copy instead.
 */
package com.obsavia.mycheagent.splash;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.CommonConfigInfo;

class CommonConfigCallback extends JsonCallback<CommonConfigInfo> {
    final SplashActivity splashActivity;

    CommonConfigCallback(SplashActivity activity, Class clazz) {
        super(clazz);
        splashActivity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        // Falls back to the asset copy so the dictionary is still available when the request
        // fails.
        splashActivity.loadDictionaryFromAsset();
    }

    @Override
    public void onResponse(CommonConfigInfo response, int id) {
        super.onResponse(response, id);
        if (response != null && response.code == 0 && response.data != null) {
            splashActivity.app.saveCommonConfig(response.data.response.dictionaryJson);
            // The flag false marks the dictionary as not coming from the local copy.
            splashActivity.app.saveReadFromLocal(false);
        } else {
            splashActivity.loadDictionaryFromAsset();
        }
    }
}
