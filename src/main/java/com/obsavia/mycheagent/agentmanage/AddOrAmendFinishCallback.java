/*
 * Handles the reply to an add-or-amend request from AddOrAmendActivity. An error and a reply both
 * hide the loading indicator and re-enable the submit button. Only a success code closes the
 * screen.
 */
package com.obsavia.mycheagent.agentmanage;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.AgentInfoBean;

import okhttp3.Call;

class AddOrAmendFinishCallback extends JsonCallback<AgentInfoBean> {
    final AddOrAmendActivity activity;

    AddOrAmendFinishCallback(AddOrAmendActivity addorAmendActivity, Class cls) {
        super(cls);
        this.activity = addorAmendActivity;
    }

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
        // A code of 0 counts as success and finishes the activity. Any other code leaves the form
        // open so it can be submitted again.
        if (response.code == 0) {
            this.activity.finish();
        }
    }
}
