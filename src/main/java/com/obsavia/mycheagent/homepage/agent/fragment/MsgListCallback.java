/*
 * Turns the unread-message query response into the home page's message icon state through
 * AgentHomepageFragment.updateMessageIcon.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.MsgListInfo;

class MsgListCallback extends JsonCallback<MsgListInfo> {
    final AgentHomepageFragment fragment;

    MsgListCallback(AgentHomepageFragment fragment, Class cls) {
        super(cls);
        this.fragment = fragment;
    }

    /**
     * Failures are ignored without calling super, so the icon keeps its current image.
     */
    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(MsgListInfo data, int id) {
        super.onResponse(data, id);
        // The icon is updated only for code 0 with a response present. A null items list still
        // counts and shows the no-new-message icon.
        if (data != null &&
                data.code == 0 &&
                data.data != null &&
                data.data.response != null) {
            fragment.updateMessageIcon(data.data.response.items);
        }
    }
}
