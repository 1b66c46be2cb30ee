/*
 * Watches vertical drags on the car choose screen. The down position is stored on the activity,
 * and a move that strays far enough from it hides and empties the series list.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.view.MotionEvent;
import android.view.View;

class CarChooseTouchListener implements View.OnTouchListener {
    final CarChooseActivity activity;

    CarChooseTouchListener(CarChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.touchDownY = (int) motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                activity.touchMoveY = (int) motionEvent.getY();
                // For example, a press at y 200 and a move to 260 give 60, which is over 50, so
                // the list closes. A move to 240 gives 40 and leaves it open.
                if (Math.abs(activity.touchMoveY - activity.touchDownY) > 50) {
                    activity.lvCarSecond.setVisibility(View.GONE);
                    activity.seriesList.clear();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own scrolling and clicks
        // still work.
        return false;
    }
}
