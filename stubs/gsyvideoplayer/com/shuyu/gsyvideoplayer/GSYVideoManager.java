// Stand-in for GSYVideoPlayer (stubs/gsyvideoplayer): not rebuilt (no native player); keeps which player is playing, one at a time.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {

    private static WeakReference<GSYBaseVideoPlayer> sPlaying = new WeakReference<>(null);

    /** Called by a player that starts: the one playing before is released. */
    public static void playing(GSYBaseVideoPlayer player) {
        GSYBaseVideoPlayer before = sPlaying.get();
        if (before != null && before != player) {
            before.release();
        }
        sPlaying = new WeakReference<>(player);
    }

    public static void releaseAllVideos() {
        GSYBaseVideoPlayer before = sPlaying.get();
        if (before != null) {
            before.release();
        }
        sPlaying = new WeakReference<>(null);
    }
}
