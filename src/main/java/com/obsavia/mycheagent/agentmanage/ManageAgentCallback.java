/*
 * Handles one page of the agent list for ManageAgentAcitivity. On an error or a reply it hides the
 * loading indicator and resets the activity's loading state. A reply that reports a non-zero total
 * row count has its rows appended through appendData.
 */
package com.obsavia.mycheagent.agentmanage;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.AgentInfoBean;
import com.obsavia.mycheagent.util.AppLogger;

import okhttp3.Call;

class ManageAgentCallback extends JsonCallback<AgentInfoBean> {
    final ManageAgentAcitivity activity;

    ManageAgentCallback(ManageAgentAcitivity manageAgentAcitivity, Class cls) {
        super(cls);
        this.activity = manageAgentAcitivity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.dismissLoading();
        this.activity.resetLoadingState();
    }

    @Override
    public void onResponse(AgentInfoBean response, int id) {
        super.onResponse(response, id);
        this.activity.dismissLoading();
        this.activity.resetLoadingState();
        // A rowAll of zero skips appendData even if retList holds entries. A missing data or
        // response object skips it too.
        if (response.getData() != null && response.getData().getResponse() != null && response.getData().getResponse().getRowAll() != 0) {
            this.activity.appendData(response.getData().getResponse().getRetList());
            AppLogger.log("DataSize", "____>" + this.activity.agentList.size());
        }
    }
}
