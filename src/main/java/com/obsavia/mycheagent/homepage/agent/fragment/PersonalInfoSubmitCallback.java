/*
 * Handles the reply to the risk check started in PersonalInfoFragment.submitForm. Errors get only
 * the JsonCallback base handling. A non-null reply with code 0 saves the form into WorkInfo and
 * moves the host activity to page 1.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.homepage.agent.activity.ShortLoanActivity;
import com.obsavia.mycheagent.model.BaseResponseInfo;

import okhttp3.Call;

class PersonalInfoSubmitCallback extends JsonCallback<BaseResponseInfo> {
    final PersonalInfoFragment fragment;

    PersonalInfoSubmitCallback(PersonalInfoFragment fragment, Class cls) {
        super(cls);
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void onResponse(BaseResponseInfo response, int id) {
        super.onResponse(response, id);
        if (response != null && response.code == 0) {
            fragment.saveWorkInfoBundle();
            ((ShortLoanActivity) this.fragment.getActivity()).setCurrentPage(1);
        }


    }
}
