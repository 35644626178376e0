package com.evvinia.tourist;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvinia.tourist.server.TouristServer;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/**
 * The host's part under Robolectric: the backend stand-in on a free port that the app is pointed at,
 * media that plays (a device's player), and waiting for the main looper.
 */
public final class AppHost {
    private AppHost() {
    }

    public static TouristServer start() {
        // HttpConstant reads tourist.host once per sandbox, and the sandbox outlives a test, so every
        // later start reuses the port of the first one (stopped by then).
        String host = System.getProperty("tourist.host");
        TouristServer server = TouristServer.start(host == null ? 0 : Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
        System.setProperty("tourist.host", "http://127.0.0.1:" + server.port());
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        return server;
    }

    /** Runs the main looper until the condition holds or ten seconds pass. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Runs the main looper for the given time, letting network answers arrive. */
    public static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() >= end);
    }
}
