/*
 * Drives CompanyHomeActivity's ViewPager from its tab bar. Selecting a tab shows the page at the
 * same position, and reselecting the current tab does nothing.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;

class CompanyHomeTabListener implements OnTabSelectListener {
    final CompanyHomeActivity activity;

    CompanyHomeTabListener(CompanyHomeActivity a) {
        activity = a;
    }

    @Override
    public void onTabSelect(int position) {
        activity.mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
