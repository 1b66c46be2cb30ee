/*
 * Keeps CompanyHomeActivity's tab bar in step with its ViewPager. Selecting a page, by swipe or by
 * code, makes the tab at the same index current; scroll progress and scroll state changes are
 * ignored.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.support.v4.view.ViewPager;

class CompanyHomePageChangeListener implements ViewPager.OnPageChangeListener {
    final CompanyHomeActivity activity;

    CompanyHomePageChangeListener(CompanyHomeActivity a) {
        activity = a;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.mTab.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }
}
