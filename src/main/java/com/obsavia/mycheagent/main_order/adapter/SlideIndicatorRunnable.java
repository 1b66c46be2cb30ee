/*
 * Places an indicator view over a progress bar at a fraction of the bar's width, and then shows
 * the view.
 */
package com.obsavia.mycheagent.main_order.adapter;

import android.view.View;
import android.widget.RelativeLayout;

class SlideIndicatorRunnable implements Runnable {
    final View view;
    final double ratio;
    final OrderCompAdapter adapter;

    SlideIndicatorRunnable(OrderCompAdapter adapter, View v, double ratio) {
        this.adapter = adapter;
        view = v;
        this.ratio = ratio;
    }

    @Override
    public void run() {
        // Widths are read when this runs, so it must run after layout, when getWidth no longer
        // returns 0.
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) view.getLayoutParams());
        if (ratio == 1.0 || ratio == 0.0) {
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        } else {
            // Centres the view on the ratio point, for example a bar 400 wide, ratio 0.25 and view
            // 40 wide give 100 − 20 = 80 as the left margin.
            layoutParams.leftMargin = (int) ((adapter.holder.progressBar.getWidth() * ratio) - (view.getWidth() * 0.5));
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        }
        view.setLayoutParams(layoutParams);
        view.setVisibility(View.VISIBLE);
    }
}
