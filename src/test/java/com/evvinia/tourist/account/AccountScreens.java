/*
 * Base for the account tests. Before each test it gets a TouristServer from AppHost.start, and
 * after the test it pauses, stops and destroys every activity the test opened, then stops the
 * server. Screens are built and set up through Robolectric controllers, and the main looper is run
 * after opening a screen and after each click, so posted work is done before the test reads any
 * state. Waits for network results go through AppHost.idleUntil, which gives up after ten seconds.
 */
package com.evvinia.tourist.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.server.TouristServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** What the account tests share: the stand-in, the screens they open (destroyed after each test), typing and clicking. */
abstract class AccountScreens {
    TouristServer server;
    /**
     * Holds the controller of each screen built by open, in the order opened, so stopServer can
     * tear them down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() {
        server = AppHost.start();
    }

    @After
    public void stopServer() {
        // Screens are torn down first, and then the server is stopped.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    <T extends Activity> T open(Class<T> clazz, Intent intent) {
        // setup takes the activity through create, start and resume so the screen is visible and
        // ready for clicks.
        ActivityController<T> controller = Robolectric.buildActivity(clazz, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    C_LoginActivity openLogin() {
        return open(C_LoginActivity.class, null);
    }

    /** The login screen's page of the given class. */
    static <F extends Fragment> F page(C_LoginActivity login, Class<F> clazz) {
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (clazz.isInstance(fragment)) {
                return clazz.cast(fragment);
            }
        }
        // If the login screen has no page of this class, the test fails here.
        throw new AssertionError("no page " + clazz.getSimpleName());
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        // performClick runs the listener at once, and idle then runs whatever the listener posted
        // to the main looper.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity starts, waiting for the network. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // peek leaves the intent in place so the wait does not use it up; get then takes it.
        AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The SMS code the stand-in keeps for the mobile, once it has sent one. */
    String smsCode(String mobile) throws InterruptedException {
        // If no code arrives within ten seconds, this returns null.
        AppHost.idleUntil(() -> server.store().smsCodes.containsKey(mobile));
        return server.store().smsCodes.get(mobile);
    }
}
