/*
 * Draws a three-stage indicator: three dots, each at the centre of one third of the width, joined
 * by two lines. onSizeChanged works out the dot centres, and onDraw paints the lines and dots with
 * an active or an inactive paint depending on two completion flags. It then draws a larger dot
 * with an outer ring over the stage chosen by showIndex. Each setter stores its value and calls
 * invalidate, so the next onDraw shows the change.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evvinia.tourist.R;
import com.evvinia.tourist.untils.SizeUtils;

public class StageProgressBar extends View {

    /**
     * Paint who use to draw the texts.
     */
    private Paint mTextPaint;
    /**
     * Paints who use to draw the lines and the points.
     */
    private Paint mCirclePaint;
    /**
     * Inactive paint for lines and dots not yet reached; mCirclePaint is the active counterpart.
     */
    private Paint mCircleNoPaint;
    /**
     * Stroke-only, so the ring around the selected dot is an outline rather than a filled disc.
     */
    private Paint mRingPaint;
    /**
     * the path
     */
    private Path mTextPath;
    /**
     * the radius for draw the point
     */
    private int mCircleRadius = 10;
    /**
     * These defaults are replaced in init by 5, 7 and 9 dp converted to pixels, so the ring sits
     * outside the enlarged dot.
     */
    private int mBigCircleRadius = 12;
    private int mRingRadius = 13;
    /**
     * Horizontal dot centres, valid only after onSizeChanged; until then they are zero and every
     * dot would draw at the left edge.
     */
    private int mACircleCenterX;
    private int mBCircleCenterX;
    private int mCCircleCenterX;
    private int mCircleCenterY;

    private int mScreenWidth;
    private int mScreenHeight;
    private int mCenterViewLeftX;
    private int mCenterViewRightX;
    /**
     * Flag A turns the first line and the middle dot active, and flag B the second line and the
     * right dot.
     */
    private boolean mPointAIsOver = false;
    private boolean mPointBIsOver = false;
    private Context mContext;

    /**
     * Selected stage 0, 1 or 2; any other value draws no highlight.
     */
    private int showIndex = 0;

    public StageProgressBar(Context context) {
        this(context, null);
    }

    public StageProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StageProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
        initTitle();
    }

    /**
     * Paint init...
     */
    private void init() {
        mCircleRadius = SizeUtils.dp2px(mContext,5);
        mBigCircleRadius = SizeUtils.dp2px(mContext,7);
        mRingRadius = SizeUtils.dp2px(mContext,9);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.tv_font_grey_66));
        mTextPaint.setStrokeWidth(2);

        //点之间的线
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(ContextCompat.getColor(mContext, R.color.color_FFD800));
        mCirclePaint.setStrokeWidth(2);

        // Both dot paints keep the default fill style, so the circles come out solid, and the
        // stroke width of 2 sets the thickness of the connecting lines.
        mCircleNoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCircleNoPaint.setColor(ContextCompat.getColor(mContext, R.color.tv_font_grey_E8));
        mCircleNoPaint.setStrokeWidth(2);

        //选中点的外环
        mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setColor(ContextCompat.getColor(mContext, R.color.color_FFD800));
        mRingPaint.setStrokeWidth(2);
    }

    public void setAOver(boolean aOver){
        mPointAIsOver = aOver;
        // invalidate schedules onDraw so that the new flag is painted.
        invalidate();
    }

    public void setBOver(boolean bOver){
        mPointBIsOver = bOver;
        invalidate();
    }

    /**
     * 0:最左边的点
     * 1:中间的点
     * 2:最右边的点
     */
    public void setShowIndex(int index){
        showIndex = index;
        invalidate();
    }

    /**
     * 在这里计算各点的中心坐标
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mScreenWidth = w;
        mScreenHeight = h;
        mCenterViewLeftX = w / 3;
        mCenterViewRightX = 2 * w / 3;

        // Each centre is the midpoint of its third; e.g. w=900 gives A=150, B=(300+600)/2=450 and
        // C=(900+600)/2=750.
        mACircleCenterX = w / 3 / 2;
        mBCircleCenterX = (w / 3  + 2 * w / 3) / 2;
        mCCircleCenterX = (mScreenWidth + 2 * w / 3) / 2;
        // All dots sit on the view's vertical centre.
        mCircleCenterY = mScreenHeight / 2;
    }

    /**
     * Draw the lines, and draw the circles
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Lines are drawn before circles so that the dots cover the line ends.
        if(mPointAIsOver){
            canvas.drawLine(mACircleCenterX,mCircleCenterY,mBCircleCenterX,mCircleCenterY,mCirclePaint);
        }else{
            canvas.drawLine(mACircleCenterX,mCircleCenterY,mBCircleCenterX,mCircleCenterY,mCircleNoPaint);
        }

        if(mPointBIsOver){
            canvas.drawLine(mBCircleCenterX,mCircleCenterY,mCCircleCenterX,mCircleCenterY,mCirclePaint);
        }else{
            canvas.drawLine(mBCircleCenterX,mCircleCenterY,mCCircleCenterX,mCircleCenterY,mCircleNoPaint);
        }


        // The left dot always uses the active paint, whatever the flags are.
        canvas.drawCircle(mACircleCenterX, mCircleCenterY, mCircleRadius, mCirclePaint);
        if(mPointAIsOver){
            canvas.drawCircle(mBCircleCenterX, mCircleCenterY, mCircleRadius, mCirclePaint);
        }else{
            canvas.drawCircle(mBCircleCenterX, mCircleCenterY, mCircleRadius, mCircleNoPaint);
        }

        if(mPointBIsOver){
            canvas.drawCircle(mCCircleCenterX, mCircleCenterY, mCircleRadius, mCirclePaint);
        }else{
            canvas.drawCircle(mCCircleCenterX, mCircleCenterY, mCircleRadius, mCircleNoPaint);
        }

        //0:最左边的点
        //1:中间的点
        //2:最右边的点
        if(showIndex==0){
            // The larger dot covers the normal one, and the ring is then drawn 2 dp beyond its
            // edge.
            canvas.drawCircle(mACircleCenterX, mCircleCenterY, mBigCircleRadius, mCirclePaint);
            canvas.drawCircle(mACircleCenterX, mCircleCenterY, mRingRadius, mRingPaint);
        }else if(showIndex==1){
            canvas.drawCircle(mBCircleCenterX, mCircleCenterY, mBigCircleRadius, mCirclePaint);
            canvas.drawCircle(mBCircleCenterX, mCircleCenterY, mRingRadius, mRingPaint);
        }else if(showIndex==2){
            canvas.drawCircle(mCCircleCenterX, mCircleCenterY, mBigCircleRadius, mCirclePaint);
            canvas.drawCircle(mCCircleCenterX, mCircleCenterY, mRingRadius, mRingPaint);
        }
    }

    private void initTitle() {

    }
}
