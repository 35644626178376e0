/*
 * Declares one fetch taking a keyword and an extra string.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ITravelNewBuiltListener;

public interface ITravelNewBuiltModel {
    void getData(String keyword, String extra, ITravelNewBuiltListener.GetData listener);
}
