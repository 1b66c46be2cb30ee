/*
 * Receives the city list request's result for the splash screen: a reply with data is cached in
 * the application and marked as coming from the server, while a failed request or a reply without
 * data makes the splash load the city list from its asset copy.
 */
package com.obsavia.mycheagent.splash;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.MyCityInfo;

class CityInfoCallback extends JsonCallback<MyCityInfo> {
    final SplashActivity splashActivity;

    CityInfoCallback(SplashActivity activity, Class clazz) {
        super(clazz);
        splashActivity = activity;
    }


    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        splashActivity.loadCitiesFromAsset();
    }

    @Override
    public void onResponse(MyCityInfo response, int id) {
        super.onResponse(response, id);
        if (response != null && response.data != null && response.data.response != null) {
            // 缓存服务器请求的城市列表
            splashActivity.app.saveCityList(response.data.response);
            splashActivity.app.saveCityFromLocal(false);
        } else {
            splashActivity.loadCitiesFromAsset();
        }
    }
}
