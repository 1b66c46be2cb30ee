/*
 * Handles the reply to the first submission from AddOrAmendActivity. On success it starts the
 * second request: adding a new agent or updating an existing one. The choice comes from the submit
 * button's current label.
 */
package com.obsavia.mycheagent.agentmanage;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.BaseResponseInfo;

import okhttp3.Call;

class AddOrAmendSubmitCallback extends JsonCallback<BaseResponseInfo> {
    final AddOrAmendActivity activity;

    AddOrAmendSubmitCallback(AddOrAmendActivity addorAmendActivity, Class cls) {
        super(cls);
        this.activity = addorAmendActivity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void onResponse(BaseResponseInfo baseResponseInfo, int id) {
        super.onResponse(baseResponseInfo, id);
        // A null reply or a non-zero code stops here, and neither follow-up request is sent.
        if (baseResponseInfo != null && baseResponseInfo.code == 0) {
            // endsWith on the fixed label is true when the button text equals it or is its tail,
            // so an empty text also takes the add path. Any other text calls updateAgent with the
            // activity's current employee, status, company and new-agent fields.
            if ("添加".endsWith(this.activity.mBtAddOrAmend.getText().toString())) {
                this.activity.addAgent();
            } else {
                this.activity.updateAgent(this.activity.employeeName, this.activity.employeeIdcard, this.activity.employeeMobile, this.activity.companyStatus, this.activity.currentFarenId, this.activity.newAgentIdNo, this.activity.newAgentName, this.activity.newAgentId, this.activity.newAgentPhone);
            }
        }
    }
}
