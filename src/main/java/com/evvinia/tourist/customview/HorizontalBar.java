/*
 * Draws one row per score: a label, a rounded gray track, a colored fill sized to the score out of
 * 5, and the score to one decimal place. SetDate replaces the scores and redraws. If the refresh
 * flag is set, SetDate clears it and starts a 600 ms animator that takes mProgress from 0 to 1 and
 * scales every fill; otherwise the current progress is kept. All geometry is worked out in each
 * onDraw from the view size and the number of scores, and the padded height is split evenly into
 * rows.
 */
package com.evvinia.tourist.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evvinia.tourist.R;
import com.evvinia.tourist.untils.SizeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 评分横向柱状图：每项一行，左边项目名，中间按分数（满分 5 分）画横条，右边写分数。
 * 顺序与详情页给的五项评分一致；setRefresh(true) 后下一次 SetDate 让横条从 0 伸长到分数。
 */
public class HorizontalBar extends View {

    private static final float MAX_SCORE = 5f;
    private static final String[] LABELS = {"景区服务", "游玩体验", "性价比", "购票服务", "服务态度"};

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final List<Float> mData = new ArrayList<>();
    private boolean mRefresh;
    /**
     * Starts at 1 so fills are full length when no animation has run.
     */
    private float mProgress = 1f;
    private ValueAnimator mAnimator;

    public HorizontalBar(Context context) {
        this(context, null);
    }

    public HorizontalBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(SizeUtils.dp2px(context, 12));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.tv_font_black));
        mBgPaint.setColor(0xFFEEEEEE);
        mBarPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    /**
     * 设置各项分数（方法名保持调用方的写法）
     */
    public void SetDate(ArrayList<Float> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        if (mRefresh) {
            mRefresh = false;
            // Cancels any running animator so two animators never write mProgress at once.
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            mAnimator.setDuration(600);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mProgress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.start();
        }
        invalidate();
    }

    /**
     * true：下一次设置数据时播放伸长动画
     */
    public void setRefresh(boolean refresh) {
        this.mRefresh = refresh;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Resets to full length so a view detached during the animation does not keep
            // half-grown bars.
            mProgress = 1f;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.isEmpty()) {
            return;
        }
        float gap = SizeUtils.dp2px(getContext(), 8);
        float labelWidth = 0;
        for (int i = 0; i < mData.size(); i++) {
            // The label column is as wide as the widest label among the rows shown.
            labelWidth = Math.max(labelWidth, mTextPaint.measureText(label(i)));
        }
        // The value column is reserved at the width of "0.0", and the track takes the space left
        // between the two columns and the gaps.
        float valueWidth = mTextPaint.measureText("0.0");
        float left = getPaddingLeft() + labelWidth + gap;
        float right = getWidth() - getPaddingRight() - valueWidth - gap;
        float rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mData.size();
        // The bar is at most half the row height and never taller than 8dp.
        float barHeight = Math.min(rowHeight / 2, SizeUtils.dp2px(getContext(), 8));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < mData.size(); i++) {
            float centerY = getPaddingTop() + rowHeight * i + rowHeight / 2;
            // ascent is negative and descent positive, so taking away their average centers the
            // glyphs on centerY.
            float baseline = centerY - (fm.ascent + fm.descent) / 2;
            canvas.drawText(label(i), getPaddingLeft(), baseline, mTextPaint);

            mRect.set(left, centerY - barHeight / 2, right, centerY + barHeight / 2);
            canvas.drawRoundRect(mRect, barHeight / 2, barHeight / 2, mBgPaint);
            // A null entry is drawn, and printed, as 0.
            float value = mData.get(i) == null ? 0 : mData.get(i);
            // Example: a score of 3.5 gives 0.7, and at mProgress 0.5 the fill covers 0.35 of the
            // track. Values outside 0 to 5 are clamped for the bar, but the raw value is still
            // printed.
            float ratio = Math.max(0, Math.min(1, value / MAX_SCORE)) * mProgress;
            if (ratio > 0) {
                mRect.right = left + (right - left) * ratio;
                canvas.drawRoundRect(mRect, barHeight / 2, barHeight / 2, mBarPaint);
            }
            canvas.drawText(String.format(Locale.getDefault(), "%.1f", value), right + gap, baseline, mTextPaint);
        }
    }

    private String label(int index) {
        // Rows past the five labels are drawn with an empty label.
        return index < LABELS.length ? LABELS[index] : "";
    }
}
