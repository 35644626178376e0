/*
 * A sixty-second countdown that reschedules itself on the view's own message queue once per
 * second. start saves the text only when no count is running, so restarting mid-count keeps the
 * original text. Detaching cancels the pending tick without restoring anything.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码按钮：start() 后不可点击并每秒显示剩余秒数，倒数完或 stop() 时恢复原来的文字。
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /** 倒计时总秒数 */
    private static final int TOTAL_SECOND = 60;

    private CharSequence mRecordText;
    private int mCurrentSecond;
    private boolean mRunning;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时
     */
    public void start() {
        if (!mRunning) {
            mRecordText = getText();
        }
        // Removing any pending tick first stops a restart from running two chains of ticks at
        // once.
        removeCallbacks(this);
        mRunning = true;
        mCurrentSecond = TOTAL_SECOND;
        setEnabled(false);
        run();
    }

    /**
     * 结束倒计时，恢复按钮
     */
    public void stop() {
        removeCallbacks(this);
        if (mRunning) {
            mRunning = false;
            setText(mRecordText);
        }
        setEnabled(true);
    }

    @Override
    public void run() {
        if (mCurrentSecond <= 0) {
            stop();
            return;
        }
        // The view shows 60 at once, then 59 a second later, down to 1; the next tick finds 0 and
        // stops, so about 60 seconds pass in total.
        setText(mCurrentSecond + " 秒");
        mCurrentSecond--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This stops the tick from running on a detached view; the text and the disabled state are
        // left as they are.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
