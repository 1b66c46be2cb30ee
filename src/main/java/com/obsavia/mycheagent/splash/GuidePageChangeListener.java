/*
 * Shows the guide's tvDo view only while the last guide page is selected and hides it on every
 * other page; scroll events are ignored.
 */
package com.obsavia.mycheagent.splash;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity guideActivity;

    GuidePageChangeListener(GuideActivity activity) {
        guideActivity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With three guide pages, position 2 shows the view and positions 0 and 1 hide it.
        if (position == guideActivity.guidePages.length - 1) {
            guideActivity.tvDo.setVisibility(View.VISIBLE);
        } else {
            guideActivity.tvDo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
