/*
 * Receives the reply to the service-point query from PersonalInfoFragment.requestServiceLocations
 * and closes the fragment's loading indicator on both error and reply. The response part is stored
 * in the fragment's userSessionCache only when the reply, its data and its response are all
 * non-null.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.ServiceLactionBean;

import okhttp3.Call;

class ServiceLocationCallback extends JsonCallback<ServiceLactionBean> {
    final PersonalInfoFragment fragment;

    ServiceLocationCallback(PersonalInfoFragment fragment, Class cls) {
        super(cls);
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        fragment.dismissLoading();
    }

    @Override
    public void onResponse(ServiceLactionBean response, int id) {
        super.onResponse(response, id);
        fragment.dismissLoading();
        if (null != response && null != response.getData() && null != response.getData().getResponse()) {
            fragment.userSessionCache.saveServiceLocations(response.getData().getResponse());
        }
    }
}
