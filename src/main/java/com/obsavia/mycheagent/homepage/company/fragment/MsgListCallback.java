/*
 * Updates the home page's message icon from the unread message query. It acts only on a response
 * whose code is 0 and which has a data.response; errors and other codes leave the icon unchanged.
 */
package com.obsavia.mycheagent.homepage.company.fragment;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.MsgListInfo;

class MsgListCallback extends JsonCallback<MsgListInfo> {
    final CompanyHomeFragment homeFragment;

    MsgListCallback(CompanyHomeFragment homeFragment, Class<MsgListInfo> aClass) {
        super(aClass);
        this.homeFragment = homeFragment;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(MsgListInfo listInfo, int id) {
        super.onResponse(listInfo, id);
        if (listInfo != null && listInfo.code == 0 && listInfo.data != null && listInfo.data.response != null) {
            homeFragment.updateMessageIcon(listInfo.data.response.items);
        }
    }
}
