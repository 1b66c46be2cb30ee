/*
 * Vertical index strip that draws 27 labels evenly down its height and turns touch positions into
 * a label. Each touch event maps its y coordinate to a cell index. The listener and the overlay
 * text view hear about a label only when that index differs from the last one, and lifting or
 * cancelling resets the index and hides the overlay. Both the listener and the text view must be
 * set before the first touch.
 */
package com.obsavia.mycheagent.old_utils_widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A–Z (and #) index strip. Touching or dragging over a letter reports it and shows it in the
 * overlay text view, which is hidden again when the finger lifts.
 */
public class SideBar extends View {

    private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterSelectedListener listener;
    private TextView textView;
    /**
     * Index of the label last reported, or -1 when no touch is in progress, so the same label is
     * not reported twice in one drag.
     */
    private int current = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnLetterSelectedListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Each label is centred in its cell, with the baseline moved down a third of the text
            // size. For example, a height of 540 gives 20 px cells, so A's baseline sits at 10
            // plus size/3.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            current = -1;
            textView.setVisibility(View.INVISIBLE);
            return true;
        }
        // y is scaled to a cell and clamped to 0..26, so dragging above or below the view still
        // picks A or #. For example, y 110 on a 540-high view gives (int)(110/540*27) = 5, which
        // is F.
        int index = Math.min(LETTERS.length - 1, Math.max(0, (int) (event.getY() / getHeight() * LETTERS.length)));
        if (index != current) {
            current = index;
            listener.onLetterSelected(LETTERS[index]);
            textView.setText(LETTERS[index]);
            textView.setVisibility(View.VISIBLE);
        }
        return true;
    }

    public interface OnLetterSelectedListener {
        void onLetterSelected(String letter);
    }
}
