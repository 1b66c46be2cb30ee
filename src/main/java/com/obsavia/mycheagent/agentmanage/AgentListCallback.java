/*
 * Loads the agent list for AddOrAmendActivity and fills its handover choices. The reply's list
 * replaces activity.agentList. Each agent with company status "1", other than the agent being
 * edited, is appended to handoverNames and handoverAgents together, so index i of one matches
 * index i of the other.
 */
package com.obsavia.mycheagent.agentmanage;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.AgentInfoBean;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.ToastUtils;

import okhttp3.Call;

class AgentListCallback extends JsonCallback<AgentInfoBean> {
    final AddOrAmendActivity activity;

    AgentListCallback(AddOrAmendActivity addorAmendActivity, Class cls) {
        super(cls);
        this.activity = addorAmendActivity;
    }

    /**
     * An error only shows a toast and leaves agentList and the handover lists as they were.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtils.show("服务器异常，请稍后重试!");
    }

    @Override
    public void onResponse(AgentInfoBean agentInfoBean, int id) {
        super.onResponse(agentInfoBean, id);
        // A reply without data or response changes nothing.
        if (agentInfoBean.getData() != null && agentInfoBean.getData().getResponse() != null) {
            this.activity.agentList = agentInfoBean.getData().getResponse().getRetList();
            for (AgentInfoBean.DataBean.ResponseBean.RetListBean retListBean : this.activity.agentList) {
                // Calls equals on agentInfo's employee ID, so agentInfo and its ID must be set
                // first. Example: with agents A (status 1), B (status 0) and C (status 1), and
                // agentInfo being A, only C is added.
                if ("1".equals(retListBean.getCompanyStatus()) && !this.activity.agentInfo.getEmployeesId().equals(retListBean.getEmployeesId())) {
                    this.activity.handoverNames.add(retListBean.getEmployeesName());
                    this.activity.handoverAgents.add(retListBean);
                }
            }
            AppLogger.log("agentNamesSize" + this.activity.handoverNames.size());
            AppLogger.log("agentIdListSize" + this.activity.handoverAgents.size());
        }
    }
}
