/*
 * Passes the body of a successful dealer-home response to AgentHomepageFragment.showHomeInfo.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.AgentHomeInfoBean;

class HomeInfoCallback extends JsonCallback<AgentHomeInfoBean> {
    final AgentHomepageFragment fragment;

    HomeInfoCallback(AgentHomepageFragment fragment, Class cls) {
        super(cls);
        this.fragment = fragment;
    }

    /**
     * Errors are dropped without calling super. The dashboard keeps whatever values it last
     * showed.
     */
    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(AgentHomeInfoBean data, int id) {
        super.onResponse(data, id);
        // Each level is null-checked before use. Unlike the message callback, the response code is
        // not checked.
        if (data != null &&
                data.data != null &&
                data.data.response != null) {
            fragment.showHomeInfo(data.data.response);
        }
    }
}
