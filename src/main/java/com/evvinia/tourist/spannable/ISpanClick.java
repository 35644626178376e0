/*
 * Callback that a span click reports to, passing an integer type.
 */
package com.evvinia.tourist.spannable;

/**
 * <p>Description:span点击
 * <p>
 */

public interface ISpanClick {
    void onClick(int type);
}
