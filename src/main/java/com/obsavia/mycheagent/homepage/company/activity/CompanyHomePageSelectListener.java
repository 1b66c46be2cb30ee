/*
 * Fragment callback that switches CompanyHomeActivity's ViewPager to page index 2, whatever index
 * the fragment reports.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import com.obsavia.mycheagent.framework.Fragment.BaseFragment;

class CompanyHomePageSelectListener implements BaseFragment.IntegerCallback {
    final CompanyHomeActivity activity;

    CompanyHomePageSelectListener(CompanyHomeActivity a) {
        activity = a;
    }

    @Override
    public void onIndexSelected(Integer index) {
        activity.mViewPager.setCurrentItem(2);
    }
}
