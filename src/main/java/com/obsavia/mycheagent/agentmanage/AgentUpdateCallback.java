/*
 * Handles the reply to an agent update from AddOrAmendActivity. An error and a reply both hide the
 * loading indicator and re-enable the submit button. A code of 0 finishes the activity.
 */
package com.obsavia.mycheagent.agentmanage;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.AgentInfoBean;

import okhttp3.Call;

class AgentUpdateCallback extends JsonCallback<AgentInfoBean> {
    final AddOrAmendActivity activity;

    AgentUpdateCallback(AddOrAmendActivity addorAmendActivity, Class cls) {
        super(cls);
        this.activity = addorAmendActivity;
    }

    /**
     * Re-enabling the button after a failed request lets the user try the update again.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.dismissLoading();
        this.activity.mBtAddOrAmend.setEnabled(true);
    }

    @Override
    public void onResponse(AgentInfoBean response, int id) {
        super.onResponse(response, id);
        this.activity.dismissLoading();
        this.activity.mBtAddOrAmend.setEnabled(true);
        if (response.code == 0) {
            this.activity.finish();
        }
    }
}
