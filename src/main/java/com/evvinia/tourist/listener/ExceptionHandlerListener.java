/*
 * Callback for reporting exceptions, registered once through ExceptionHandlerHelper.init.
 */
package com.evvinia.tourist.listener;

public interface ExceptionHandlerListener{
    void onException(Exception e);

}
