/*
 * Runs the launcher screen end to end against a local TouristServer and saves the screen it opens.
 * The test sets up WelcomeActivity, runs the main looper through one second of real time and then
 * four seconds of looper time, and builds the activity from the intent that welcome started. After
 * three more seconds for network replies, it draws that screen into a bitmap using native
 * graphics, writes the bitmap to target/start-screen.png and prints each visible non-empty text.
 * The server is stopped in finally even if a step fails.
 */
package com.evvinia.tourist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinia.tourist.activity.WelcomeActivity;
import com.evvinia.tourist.server.TouristServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of the start command (README): runs the backend stand-in, launches the launcher,
 * follows it to the screen it opens, writes a PNG of that screen into target/ and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TouristServer server = AppHost.start();
        try {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // One second of real time lets network replies arrive; idleFor then moves the looper
            // clock ahead so messages posted with delays of up to four seconds run.
            AppHost.idleFor(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // If the welcome screen started nothing, next is null and the following line throws.
            Intent next = shadowOf(welcome).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            AppHost.idleFor(3000);
            View decor = screen.getWindow().getDecorView();
            // The decor view must already be laid out, because a width or height of zero makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target directory must already
            // exist.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + screen.getClass().getName() + ", picture: " + png.getAbsolutePath());
            printTexts(decor);
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the view tree depth first and prints each non-empty text; a view that is not VISIBLE
     * is skipped together with all of its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
