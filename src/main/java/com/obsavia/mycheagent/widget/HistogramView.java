/*
 * Custom view that draws grouped bars. For each label it draws a bar from the first series, a bar
 * from the second series beside it, and the label centred under the pair. setData swaps in the
 * three lists and redraws. playGrowAnimation scales every bar height by a factor animated from 0
 * to 1. Heights are relative to the largest value across both series, floored at 1.
 */
package com.obsavia.mycheagent.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart with two bars per x label, scaled to the largest value of both series.
 */
public class HistogramView extends View {

    private List<String> labels = new ArrayList<>();
    private List<Integer> first = new ArrayList<>();
    private List<Integer> second = new ArrayList<>();
    /**
     * Height factor from 0 to 1. It stays at 1 until playGrowAnimation starts, so bars show at
     * full height by default.
     */
    private float growth = 1f;
    private final Paint firstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstPaint.setColor(Color.parseColor("#ffb178"));
        secondPaint.setColor(Color.parseColor("#ff8212"));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    /**
     * One label per group; a series shorter than the labels leaves the missing bars out.
     */
    public void setData(List<String> xLabels, List<Integer> firstSeries, List<Integer> secondSeries) {
        // The lists are kept by reference, so later changes to them show up on the next redraw.
        labels = xLabels;
        first = firstSeries;
        second = secondSeries;
        invalidate();
    }

    /**
     * Grows the bars from zero to full height.
     */
    public void playGrowAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                growth = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = labels.size();
        if (count == 0) {
            return;
        }
        // max starts at 1, so all-zero or negative data never divides by zero.
        int max = 1;
        for (Integer v : first) max = Math.max(max, v);
        for (Integer v : second) max = Math.max(max, v);
        float textHeight = textPaint.getTextSize() * 1.5f;
        float chartHeight = getHeight() - textHeight;
        // Each group is a quarter-width margin, two bars, then a quarter-width gap. For example,
        // width 400 with 4 labels gives 100 px groups and 25 px bars, and group 1 draws its bars
        // over 125..150 and 150..175.
        float groupWidth = (float) getWidth() / count;
        float barWidth = groupWidth / 4;
        for (int i = 0; i < count; i++) {
            float left = i * groupWidth + barWidth;
            if (i < first.size()) {
                // The bar top is chartHeight scaled by value/max and by growth. For example,
                // chartHeight 300, value 50, max 100 and growth 1 put the top at 150, which is
                // half height.
                canvas.drawRect(left, chartHeight - chartHeight * first.get(i) / max * growth, left + barWidth, chartHeight, firstPaint);
            }
            if (i < second.size()) {
                canvas.drawRect(left + barWidth, chartHeight - chartHeight * second.get(i) / max * growth, left + 2 * barWidth, chartHeight, secondPaint);
            }
            // The label is centred on left + barWidth, where the two bars meet, with its baseline
            // a third of the text size above the bottom.
            canvas.drawText(labels.get(i), left + barWidth, getHeight() - textPaint.getTextSize() / 3, textPaint);
        }
    }
}
