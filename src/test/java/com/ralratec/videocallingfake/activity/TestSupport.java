/*
 * Helpers the screen tests share. They keep no state and act only through Robolectric's shadows of
 * the test application, so each test's sandbox resets what they change. The polling helper mixes
 * fake-clock steps on the paused main looper with real sleeps; the rest take the device offline,
 * read the newest dialog and write cache files.
 */
package com.ralratec.videocallingfake.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the screens' tests share: the main looper, the network, dialogs and data files. */
final class TestSupport {

    /** Runs the main looper in short steps of the fake clock, with short real sleeps for background threads. */
    static void idleUntil(BooleanSupplier done, long realMs) throws InterruptedException {
        // The limit is wall-clock time. Each pass sleeps at least 5 ms and moves the fake clock 10
        // ms, so a 10 000 ms limit advances fake time by at most about 20 s.
        long end = System.currentTimeMillis() + realMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        // Runs tasks posted after the last check. A timeout does not fail here, so callers assert
        // the condition afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ConnectivityManager connectivity() {
        return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    }

    static void noNetwork() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String title(Dialog dialog) {
        // Works only for AppCompat alert dialogs; on any other dialog the lookup gives null and
        // this throws.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    static String file(String name, String text) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file.getAbsolutePath();
    }
}
