/*
 * Holds one callback for publishing a travel note, with string results for both success and
 * failure.
 */
package com.evvinia.tourist.listener;

/**
 * @classname: IReleaseNoteListener
 * @describe: 发布游记
 */
public class IReleaseNoteListener {
    public interface Release{
        void onReleaseSuccess(String result);

        void onReleaseFaild(String message);
    }

}
