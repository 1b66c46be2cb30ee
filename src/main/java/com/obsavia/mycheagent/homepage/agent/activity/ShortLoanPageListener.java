/*
 * Keeps the two title underlines of the short loan activity in step with its view pager: the line
 * for the selected page shows and the other is removed from layout.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class ShortLoanPageListener implements ViewPager.OnPageChangeListener {
    final ShortLoanActivity activity;

    ShortLoanPageListener(final ShortLoanActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll state are not used; only a settled page selection changes the
     * lines.
     */
    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Positions other than 0 and 1 leave both lines unchanged; GONE rather than INVISIBLE also
        // frees the hidden line's space.
        switch (position) {
            case 0:
                activity.persion_tilte_line.setVisibility(View.VISIBLE);
                activity.car_tilte_line.setVisibility(View.GONE);
                break;
            case 1:
                activity.car_tilte_line.setVisibility(View.VISIBLE);
                activity.persion_tilte_line.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }
}
