/*
 * Callbacks for an unbind result; success also carries an int position.
 */
package com.evvinia.tourist.view;

public interface IAccountBindView {
    void  unBindSuccess(String msg, int position);
    void  unBindError(String msg);
}
