/*
 * Holds one process-wide ExceptionHandlerListener. Only the first non-null listener passed to init
 * is kept, and later calls leave it in place.
 */
package com.evvinia.tourist.listener;

/**
 * 用于全局异常捕获
 */
public class ExceptionHandlerHelper {

    private static ExceptionHandlerListener instance;

    public static void init(ExceptionHandlerListener listener) {
        if (instance == null) {
            synchronized (ExceptionHandlerHelper.class) {
                if (instance == null) {
                    instance = listener;
                }
            }
        }
    }

    /**
     * Returns null until init has been called with a non-null listener.
     */
    public static ExceptionHandlerListener getInstance() {
        return instance;
    }
}
