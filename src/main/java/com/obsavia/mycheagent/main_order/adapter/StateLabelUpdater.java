/*
 * Places an order row's state label along its bottom bar and then shows it, running later from the
 * adapter's handler.
 */
package com.obsavia.mycheagent.main_order.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class StateLabelUpdater implements Runnable {
    final OrderAgentAdapter adapter;
    final TextView stateLabel;
    final String stateLabelText;
    final double progress;

    StateLabelUpdater(OrderAgentAdapter adapter, TextView stateLabel, String stateLabelText, double progress) {
        this.adapter = adapter;
        this.stateLabel = stateLabel;
        this.stateLabelText = stateLabelText;
        this.progress = progress;
    }

    @Override
    public void run() {
        // The label's parent must be a RelativeLayout; other layout params throw
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) stateLabel.getLayoutParams();
        Paint paint = stateLabel.getPaint();
        float labelTextWidth = paint.measureText(stateLabelText);
        if (progress == 1 || progress == 0) {// 清除左对齐规则，设置靠右对齐
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        } else {// 清除右对齐规则，设置靠左对齐，并按进度指定左边距
            // Example: progress 0.4, a bottom layout 1000 px wide and text 100 px wide give 400 -
            // 60 = 340, so about 60% of the text sits left of the 40% mark.
            layoutParams.leftMargin = (int) (progress * adapter.holder.bottomLayout.getWidth() - labelTextWidth * 0.6);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        }
        stateLabel.setLayoutParams(layoutParams);
        stateLabel.setVisibility(View.VISIBLE);
    }
}
