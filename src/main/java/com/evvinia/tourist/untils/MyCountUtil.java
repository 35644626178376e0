package com.evvinia.tourist.untils;

import android.os.CountDownTimer;

import com.evvinia.tourist.customview.StateButton;

/**
 * Countdown on the "get SMS code" button: while it runs the button shows the seconds left and
 * cannot be clicked; at the end it offers to send again.
 */
public class MyCountUtil extends CountDownTimer {

    private final StateButton mButton;

    /**
     * @param millisInFuture    total time in ms, e.g. 60000
     * @param countDownInterval tick in ms, e.g. 1000
     */
    public MyCountUtil(long millisInFuture, long countDownInterval, StateButton button) {
        super(millisInFuture, countDownInterval);
        mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set on every tick, so even if something else makes the button clickable it is locked
        // again by the next tick.
        mButton.setClickable(false);
        // Rounds up to whole seconds: 59990 ms shows 60s and 1 ms shows 1s, so the text never
        // reads 0s while the timer is still running.
        mButton.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setClickable(true);
        mButton.setText("重新获取");
    }
}
