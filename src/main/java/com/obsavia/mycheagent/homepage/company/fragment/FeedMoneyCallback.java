/*
 * Fills the two totals on the company mine page from the agent feed money response, hiding the
 * loading indicator on success and on error alike. The totalyifan and totaldaifan values pass
 * through StringUtils.substringBeforeDot before they are shown. Nothing is shown unless
 * data.response is present.
 */
package com.obsavia.mycheagent.homepage.company.fragment;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.AgentFeedMoneyInFo;
import com.obsavia.mycheagent.util.StringUtils;

class FeedMoneyCallback extends JsonCallback<AgentFeedMoneyInFo> {
    final CompanyMineFragment mineFragment;

    FeedMoneyCallback(CompanyMineFragment mineFragment, Class<AgentFeedMoneyInFo> aClass) {
        super(aClass);
        this.mineFragment = mineFragment;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        // Only the indicator is cleared, so both totals keep their previous text.
        mineFragment.dismissLoading();
    }

    @Override
    public void onResponse(AgentFeedMoneyInFo agentFeedMoneyInFo, int id) {
        super.onResponse(agentFeedMoneyInFo, id);
        mineFragment.dismissLoading();
        if (agentFeedMoneyInFo != null && agentFeedMoneyInFo.data != null && agentFeedMoneyInFo.data.response != null) {
            mineFragment.mTvMineYetMoney.setText(StringUtils.substringBeforeDot(agentFeedMoneyInFo.data.response.totalyifan));
            mineFragment.mTvMineNoneMoney.setText(StringUtils.substringBeforeDot(agentFeedMoneyInFo.data.response.totaldaifan));
        }
    }
}
