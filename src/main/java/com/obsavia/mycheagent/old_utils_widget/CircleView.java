/*
 * Draws a half-ring gauge: a white background arc over the top half of an oval, and a gradient
 * progress arc whose length is moneyCount relative to maxCount. It also draws a dot at the end of
 * the progress arc and three centred text lines: a title, the amount with its unit, and the loan
 * count. Paints are set up at construction. onSizeChanged derives the oval and stroke widths from
 * the view size, and it must run before onDraw, which Android arranges after layout. Each draw
 * recomputes text sizes from the screen width and the angle from the current strings, and only
 * setMoneyCount requests a redraw.
 */
package com.obsavia.mycheagent.old_utils_widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.DensityUtils;
import com.obsavia.mycheagent.util.StringUtils;

/**
 * onDraw creates a gradient, a path, a PathMeasure and a dot paint on every pass, and this
 * annotation silences the lint warning about those allocations.
 */
@SuppressLint("DrawAllocation")
public class CircleView extends View {


    private static final int[] gradientColors = {
            Color.parseColor("#ffb178"),
            Color.parseColor("#ffff00"),
            Color.parseColor("#0000ff"),

    };
    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint textPaint;

    private RectF arcRect;
    private float backgroundStrokeWidth;
    private float progressStrokeWidth;

    private int viewWidth;
    private int viewHeight;

    /**
     * Shown with the unit suffix. The result of StringUtils.substringBeforeDot on it is parsed as
     * an Integer to size the arc.
     */
    private String moneyCount = "0";
    private int loanCount;

    private int centerX;
    private int centerY;

    private Context context;

    private float sweepAngle = 0; //sweepAngle指进度，0-180为进度条
    /**
     * Angle reached when moneyCount equals maxCount. With maxCount 2400 and moneyCount 600 the arc
     * spans 600 * 180 / 2400 = 45 degrees.
     */
    private float maxSweepAngle = 180;
    /**
     * Kept as a String and parsed on every draw. The setter does not invalidate, so a new maximum
     * shows only when something else triggers onDraw.
     */
    private String maxCount="2400";

    private float scaleRatio;
    private int screenWidth;

    public String getMoneyCount() {
        return moneyCount;
    }

    public void setMoneyCount(String moneyCount) {

        this.moneyCount = moneyCount;
        invalidate();//通知更新 onDraw绘制 这里moneyCount已改变
    }

    public String getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public int getLoanCount() {
        return loanCount;
    }

    /**
     * No redraw is requested here, so the new count appears at the next onDraw.
     */
    public void setLoanCount(int loanCount) {
        this.loanCount = loanCount;
    }

    /**
     * Delegates to the two-argument constructor, which delegates to the three-argument one. Each
     * level also calls initPaints, so on this path the paints are configured three times, each run
     * replacing the previous objects.
     */
    public CircleView(Context context) {
        this(context, null);
        this.context = context;
        initPaints();
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        initPaints();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }


    /**
     * Creates the three paints. Stroke widths are left unset here because they depend on the view
     * size and are applied in onSizeChanged.
     */
    private void initPaints() {
        AppLogger.log("CircleView", "init");


        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        scaleRatio= (float)6/7;
        //背景圆paint
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);//防抖动
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeJoin(Paint.Join.ROUND);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setPathEffect(new CornerPathEffect(10));
        //progress paint
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeJoin(Paint.Join.ROUND); //笔触
        progressPaint.setStrokeCap(Paint.Cap.ROUND); //笔刷的圆角
        progressPaint.setPathEffect(new CornerPathEffect(10));
        //文字的paint
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
    }

    /**
     * EXACTLY sizes are used as given. Under AT_MOST or UNSPECIFIED the view takes 5/6 of the
     * offered width and 3/4 of the offered height, so an offered width of 1080 becomes 900.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);//获得宽的设置模式
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);//则返回值为屏幕的宽度值，或是父view剩余可用区域的宽度
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(widthSpecMode == MeasureSpec.EXACTLY ? widthSpecSize : widthSpecSize * 5 / 6,
                heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize : heightSpecSize * 3 / 4);
    }

    /**
     * Centres the oval in the view with half-extents of 0.41111112 of the width and height. A
     * 900x600 view gives an oval about 740 by 493 centred at (450,300), a background stroke of
     * width/45 = 20 and a progress stroke of twice that, 40.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;
        centerX = (int) (viewWidth / 2f);
        centerY = (int) (viewHeight * 1 / 2f); //这里按比例调整
        // Recreated on each size change, and onDraw reads it, so drawing before the first size
        // change has no oval.
        arcRect = new RectF(); //圆表面 规定了圆的高度和由center决定的位置
        arcRect.left = centerX - viewWidth * 0.41111112F;
        arcRect.top = centerY - viewHeight * 0.41111112F;
        arcRect.right = centerX + viewWidth * 0.41111112F;
        arcRect.bottom = centerY + viewHeight * 0.41111112F;

        backgroundStrokeWidth = 0.022222223F * viewWidth;
        progressStrokeWidth = 0.044444446F * viewWidth;
        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);
        progressPaint.setStrokeWidth(progressStrokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        AppLogger.log("CircleView", "onDraw");

        int realWidth = DensityUtils.getScreenWidth(getContext());
        screenWidth=DensityUtils.getScreenWidth(getContext());
        // Both operands use the same screen width, so the minimum is always width/1920; a
        // 1080-pixel-wide screen gives 0.5625.
        float rate = Math.min( (float)realWidth / 1920 , (float)screenWidth / 1080 );
        // At rate 0.5625 the title, amount and count sizes round to 25, 39 and 20 pixels, and
        // their baselines sit 17, 73 and 113 pixels below centerY/2.
        int titleTextSize = Math.round ( rate * 45 );
        int titleTextBottom = Math.round ( rate * 30 );
        int moneyTextSize = Math.round ( rate * 70 );
        int moneyTextBottom = Math.round ( rate * 130 );
        int countTextSize = Math.round ( rate * 35 );
        int countTextBottom = Math.round ( rate * 200 );
        //画背景弧
        canvas.drawArc(arcRect, 180, 180, false, backgroundPaint);
        // Requires moneyCount ("0" until set) to have a numeric integer part and maxCount to be a
        // non-zero integer; otherwise parsing or division throws during drawing. Values above
        // maxCount draw past 180 degrees.
        sweepAngle = Integer.valueOf(StringUtils.substringBeforeDot(moneyCount))* maxSweepAngle /Integer.valueOf(maxCount);
        //从180度开始绘制进度
        SweepGradient gradient = new SweepGradient(centerX, centerY+35,  new int[]{0xFFFFFAC5, 0xFFFF5013},null);
        // Two-colour sweep gradient centred 35 pixels below the oval's centre. It is rebuilt each
        // draw because the centre moves with the view size.
        progressPaint.setShader(gradient);
        // Android angles run clockwise from three o'clock, so 180 starts at the left end and a
        // sweep of 180 reaches the right end across the top.
        canvas.drawArc(arcRect, 180, sweepAngle, false, progressPaint);

        //在进度条末端绘制圆点
        if(sweepAngle!=0)
        {
            // Rebuilds the progress arc as a path so PathMeasure can find its end. getPosTan at
            // the full length writes that end's x and y into point.
            Path path=new Path();
            path.addArc(arcRect, 180, sweepAngle);
            PathMeasure pathMeasure=new PathMeasure(path,false);
            float length=pathMeasure.getLength();
            float point[]=new float[2];
            pathMeasure.getPosTan(length,point,null);
            Paint dotPaint=new Paint();
            dotPaint.setColor(Color.rgb(0xa7, 0xe0, 0xff));
            // Dot radius is a quarter of the progress stroke, so a 40-pixel stroke gives a radius
            // of 10.
            canvas.drawCircle(point[0],point[1],progressPaint.getStrokeWidth()/4,dotPaint);
        }
        textPaint.setTextSize(titleTextSize);
        String titleText = "待放款金额";
        textPaint.setColor(Color.parseColor("#666666"));
        // Each line is centred by subtracting half its measured width. Baselines are offsets from
        // centerY/2, roughly a quarter of the view height.
        canvas.drawText(titleText, centerX - textPaint.measureText(titleText) / 2, (centerY/2) + titleTextBottom, textPaint);

        textPaint.setColor(Color.parseColor("#Fe682b"));
        // Bold is turned on only for the amount and turned off before the count line. The count
        // keeps the amount's colour because no new colour is set.
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(moneyTextSize);
        String moneyText = moneyCount+"(万)";
        canvas.drawText(moneyText, centerX - textPaint.measureText(moneyText) / 2, (centerY/2)+moneyTextBottom, textPaint);

        textPaint.setTextSize(countTextSize);
        textPaint.setFakeBoldText(false);
        String countText = "共"+loanCount+"笔";
        canvas.drawText(countText, centerX - textPaint.measureText(countText) / 2, (centerY/2)+countTextBottom, textPaint);


    }
}
