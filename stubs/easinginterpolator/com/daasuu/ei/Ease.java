// Replacement for EasingInterpolator 1.3.0 (stubs/easinginterpolator): only the constant ShineButton 1.0.0 uses.
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
