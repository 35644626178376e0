// Replacement for EasingInterpolator 1.3.0 (stubs/easinginterpolator): only what ShineButton 1.0.0 uses; computes the easing curve.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {

    private final Ease mEase;

    public EasingInterpolator(Ease ease) {
        mEase = ease;
    }

    @Override
    public float getInterpolation(float t) {
        // QUART_OUT is the only ease there is: 1 - (1 - t)^4
        float u = 1 - t;
        return 1 - u * u * u * u;
    }
}
