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

    /** The app reads its host once per test JVM, so every test's fresh stand-in takes the same port. */
    private static int port;

    public static TouristServer start() {
        // The first call passes 0; each later call reuses the port the first server got.
        TouristServer server = TouristServer.start(port);
        port = server.port();
        // Calls still in flight are cancelled before the server stops, so their callbacks do not
        // reach a later test.
        server.beforeStop = () -> com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        System.setProperty("tourist.host", "http://127.0.0.1:" + port);
        // Every media source is reported as 500 ms long, with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        resetStatics();
        return server;
    }

    /**
     * A fresh process for each test: calls a finished test left running are cancelled, the default
     * EventBus (its subscribers and sticky events) is
     * dropped, and ButterKnife's click debounce, which re-enables clicks from a main-looper message
     * that a finished test may never have run, is enabled again.
     */
    private static void resetStatics() {
        com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll(); // a finished test's calls
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With defaultInstance null, the next EventBus.getDefault() builds a new bus.
            bus.set(null, null);
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds or ten seconds pass. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep lets OkHttp's threads deliver answers between idles.
            Thread.sleep(10);
        }
        // A final idle runs whatever arrived during the last sleep before the condition is read.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Runs the main looper for the given time, letting network answers arrive. */
    public static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() >= end);
    }
}
