/*
 * Declares one release call taking ten arguments, including a single File and a list of strings,
 * plus a listener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IReleaseNoteListener;

import java.io.File;
import java.util.List;

public interface IReleaseNoteModel {
    void release(String userId, String topicContent, String address, String logitude, String dimensionality, String shopId, File file, String extra, List<String> list, IReleaseNoteListener.Release listener);
}
