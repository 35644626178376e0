/*
 * Send states in the order DEFAULT, SENDING, FAILED, SENT, which fixes their ordinals at 0 to 3.
 */
package com.evvinia.tourist.bean;

public enum MsgSendStatus {
    DEFAULT, SENDING, FAILED, SENT;
}
