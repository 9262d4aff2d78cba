/*
 * Runs the app end to end from a plain main method rather than as part of the test suite. main
 * hands Session to JUnitCore, prints each failure trace and a pass count, then exits with 0 on
 * success or 1 otherwise. Session starts AppServer and routes Retrofit callbacks to the main
 * looper, then builds SplashActivity. For up to five screens it waits for the next started intent,
 * dumps and draws the current screen, and builds the started activity with that same intent.
 * Reaching MainActivity with at least one category ends the run; the server is stopped in every
 * case.
 */
package com.zenlatia.masejati;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlatia.masejati.api.core.APIBulldozer;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.AppServer;

import static org.junit.Assert.assertTrue;

/**
 * Starts the app from a command, with Robolectric as the Android host:
 * {@code mvn -q test-compile exec:java}. It starts the web-server stand-in, builds the launcher
 * SplashActivity through the real Init application, follows each activity the app starts, prints
 * the visible texts of each screen and writes a screenshot to target/screenshots/.
 */
public class LaunchApp {
    public static void main(String[] args) {
        // Running Session through JUnitCore lets RobolectricTestRunner set up the Android
        // environment that a plain main method does not have.
        Result r = JUnitCore.runClasses(Session.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        // Passed is run count minus failures, so one run with no failure prints "1 passed, 0
        // failed".
        System.out.println(r.getRunCount() - r.getFailureCount() + " passed, " + r.getFailureCount() + " failed");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics makes decor.draw produce real pixels. The qualifiers fix the screen at 360
     * by 640 dp at xhdpi, which is 720 by 1280 px at a scale of 2, and so fix the screenshot size.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Session {
        @Test
        public void launch() throws Exception {
            // The server must be listening before the splash screen is built and sends its first
            // requests; the finally block stops it even when an assertion fails.
            AppServer server = AppServer.start(AppServer.DEFAULT_PORT);
            // Retrofit on Android calls back on the main thread (on a plain JVM, on OkHttp's threads).
            APIBulldozer.retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            try {
                Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
                // The cap of five screens ends a chain of screens that keep starting one another.
                // activity becomes null when settle returns without a new intent.
                for (int screen = 0; activity != null && screen < 5; screen++) {
                    // Settling first means the dump and screenshot show the screen after its
                    // loading has run.
                    Intent next = settle();
                    show(activity);
                    if (activity instanceof MainActivity) {
                        RecyclerView categories = activity.findViewById(R.id.recycler_view_categories);
                        assertTrue("categories shown", categories.getAdapter().getItemCount() > 0);
                        return;
                    }
                    // The class is loaded by name from the intent's component, and the activity is
                    // built with that intent so its extras reach the new screen.
                    activity = next == null ? null : Robolectric.buildActivity(Class.forName(
                            next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                }
                throw new AssertionError("the app did not reach MainActivity");
            } finally {
                server.stop();
            }
        }

        /** Runs the main looper until the app starts another activity or 10 s pass. */
        static Intent settle() throws InterruptedException {
            // Each round advances the looper clock by 200 ms, then sleeps 100 ms of real time. The
            // sleep gives network threads time to post their responses to the main looper before
            // the next round.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // Intents without a component, such as implicit view or share intents, are popped
                // and skipped because they name no class to build.
                if (next != null && next.getComponent() != null) return next;
                Thread.sleep(100);
            }
            return null;
        }

        /**
         * Bitmap.createBitmap rejects a zero width or height, so the decor must already be laid
         * out, which setup() and settle provide. A later screen with the same class name
         * overwrites the earlier file.
         */
        static void show(Activity activity) throws Exception {
            View decor = activity.getWindow().getDecorView();
            String name = activity.getClass().getSimpleName();
            System.out.println("=== " + name);
            dump(decor, "");
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            File dir = new File("target/screenshots");
            dir.mkdirs();
            File png = new File(dir, name + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getPath());
        }

        static void dump(View v, String indent) {
            // A hidden view ends the walk for its whole subtree, so children of a GONE container
            // are never printed.
            if (v.getVisibility() != View.VISIBLE) return;
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            // Views with a positive id print their resource entry name; views without an id print
            // only the class, as in "  TextView \"text\"".
            String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
            System.out.println(indent + v.getClass().getSimpleName() + id + text);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
