/*
 * Receives the agent statistics response and writes its count into the home fragment's manager
 * count text, reaching the view directly through its package-private field.
 */
package com.obsavia.mycheagent.homepage.company.fragment;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.AgentStatistics;

class AgentStatisticsCallback extends JsonCallback<AgentStatistics> {
    final CompanyHomeFragment homeFragment;

    AgentStatisticsCallback(CompanyHomeFragment homeFragment, Class<AgentStatistics> aClass) {
        super(aClass);
        this.homeFragment = homeFragment;
    }

    /**
     * Errors are ignored, so the count keeps whatever it last showed. There is no loading
     * indicator to dismiss, because requestStatistics never shows one.
     */
    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(AgentStatistics agentStatistics, int id) {
        super.onResponse(agentStatistics, id);
        if (agentStatistics != null && agentStatistics.data != null && agentStatistics.data.response != null) {
            homeFragment.managerCountText.setText(agentStatistics.data.response.count);
        }
    }
}
