/*
 * Lets a list row slide sideways by scrolling the whole layout, so the second child, laid out past
 * the right edge, scrolls into view. down records where a touch began and the scroll at that
 * moment. startDrag claims the gesture once the move is mostly horizontal and past the touch slop.
 * onTouchEvent then clamps the scroll while the finger moves and snaps the row open or shut on
 * release.
 */
package com.obsavia.mycheagent.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * List row that slides left to reveal its delete button. The first child is the row content, the
 * second the button, laid out just past the right edge. A tap that is no swipe closes an open row,
 * or else clicks the list item the row belongs to.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * How far a finger may move, in pixels scaled for the device, before the move counts as a
     * drag.
     */
    private final int touchSlop;
    private boolean swipeEnabled = true;
    /**
     * Set by startDrag on the first accepted horizontal move, and cleared when the gesture ends
     * with up or cancel.
     */
    private boolean dragging;
    private float downX;
    private float downY;
    /**
     * The scroll offset at touch-down, so a drag on a row that is already open continues from its
     * open position rather than from zero.
     */
    private int downScroll;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        if (!enabled) {
            // Turning swiping off also shuts an open row, so no button is left showing.
            scrollTo(0, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View button = getChildAt(1);
        int width = right - left;
        // Puts the button just right of the visible width, so it only shows as scrollX grows. The
        // layout needs a second child.
        button.layout(width, button.getTop(), width + button.getMeasuredWidth(), button.getBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            down(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Once this returns true, the rest of the gesture is taken from the children and
            // handled in onTouchEvent.
            return startDrag(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onTouchEvent(ev);
        }
        int max = getChildAt(1).getMeasuredWidth();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) {
                    // Moving the finger left raises scrollX. With a 200 px button, a touch down at
                    // x=300 with scroll 0 and now at x=180 gives 0+120=120. At x=50 it would give
                    // 250, which is clamped to 200.
                    scrollTo(Math.max(0, Math.min(max, downScroll + (int) (downX - ev.getX()))), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // The row snaps fully open only past half the button width. With 200 px, a
                    // scroll of 101 opens the row and a scroll of 100 closes it.
                    scrollTo(getScrollX() > max / 2 ? max : 0, 0);
                } else if (getScrollX() != 0) {
                    // A tap on an open row only closes it and does not click the item.
                    scrollTo(0, 0);
                } else if (getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) getParent();
                    // Finds this row's adapter position so the list's item click listener receives
                    // the same position and id as for a normal tap.
                    int position = list.getPositionForView(this);
                    list.performItemClick(this, position, list.getItemIdAtPosition(position));
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture always shuts the row.
                scrollTo(0, 0);
                dragging = false;
                break;
        }
        // Every event is consumed, so the later moves and the up of the gesture keep arriving
        // here.
        return true;
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        downScroll = getScrollX();
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        // Only a move that is farther sideways than vertical claims the gesture; a mostly vertical
        // move is left to the list to scroll.
        if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            // Keeps the parent list from intercepting the rest of this gesture for its own
            // scrolling.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }
}
