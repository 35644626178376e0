/*
 * Message kinds; TEXT is the only constant.
 */
package com.evvinia.tourist.bean;

public enum MsgType {
    TEXT
}
