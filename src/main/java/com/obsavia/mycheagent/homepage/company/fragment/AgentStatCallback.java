/*
 * Handles the dealer statistics response for the company home page. It hides the loading indicator
 * that requestDealerStat shows, on success and on error alike. It passes the body to showAgentStat
 * only when every level down to data.response is non-null.
 */
package com.obsavia.mycheagent.homepage.company.fragment;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.AgentStatInfo;

class AgentStatCallback extends JsonCallback<AgentStatInfo> {
    final CompanyHomeFragment homeFragment;

    AgentStatCallback(CompanyHomeFragment homeFragment, Class<AgentStatInfo> aClass) {
        super(aClass);
        this.homeFragment = homeFragment;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        homeFragment.dismissLoading();
    }

    @Override
    public void onResponse(AgentStatInfo agentStatInfo, int id) {
        super.onResponse(agentStatInfo, id);
        homeFragment.dismissLoading();
        if (agentStatInfo != null && agentStatInfo.data != null && agentStatInfo.data.response != null) {
            homeFragment.showAgentStat(agentStatInfo.data.response);
        }
    }
}
