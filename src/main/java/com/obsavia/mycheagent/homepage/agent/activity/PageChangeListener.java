/*
 * Moves AgentHomeActivity's tab bar to whichever page the pager selects, using the same index for
 * both. Scroll progress and scroll state are ignored.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {


    final AgentHomeActivity activity;

    PageChangeListener(AgentHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Works because tabs and pages are built in the same order.
        activity.mTab.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
