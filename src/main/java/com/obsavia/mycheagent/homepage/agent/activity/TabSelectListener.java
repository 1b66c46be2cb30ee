/*
 * Moves AgentHomeActivity's pager to the page at the tapped tab's index; tapping the tab that is
 * already selected does nothing.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;

class TabSelectListener implements OnTabSelectListener {

    final AgentHomeActivity activity;

    TabSelectListener(AgentHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {
        activity.mViewPager.setCurrentItem(position);
    }

}
