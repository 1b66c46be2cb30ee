/*
 * Caches the service locations from the server reply in the application when the reply, its data
 * and its response are all present; a failed request or an incomplete reply saves nothing and runs
 * no fallback.
 */
package com.obsavia.mycheagent.splash;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.ServiceLactionBean;

class ServiceLocationCallback extends JsonCallback<ServiceLactionBean> {
    final SplashActivity splashActivity;

    ServiceLocationCallback(SplashActivity activity, Class clazz) {
        super(clazz);
        splashActivity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        //不做任何处理
    }

    @Override
    public void onResponse(ServiceLactionBean response, int id) {
        super.onResponse(response, id);
        if (response != null && response.getData() != null && response.getData().getResponse() != null) {
            splashActivity.app.saveServiceLocations(response.getData().getResponse());
        }
    }
}
