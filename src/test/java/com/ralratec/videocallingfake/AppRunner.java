/*
 * Drives the app screen by screen. It points the remote config and database readers at the
 * stubs/data files and resolves the launcher activity. It then repeatedly builds the current
 * activity, lets the main looper run, prints the activity and any showing dialog, and follows the
 * next intent that activity started. The run stops at an implicit intent, when no further intent
 * is started, or after ten steps.
 */
package com.ralratec.videocallingfake;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Starts the app as its host does (README: mvn -B -q test -Dtest=AppRunner): the manifest's
 * launcher activity under Robolectric with the sample data of stubs/data, then each activity that
 * the app asks for, printing which activity and dialog are showing. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        // Set before any activity is built, so the first screen already reads these files.
        System.setProperty(FirebaseRemoteConfig.VALUES_FILE_PROPERTY, new File("stubs/data/remote-config.json").getAbsolutePath());
        System.setProperty(FirebaseDatabase.DATA_FILE_PROPERTY, new File("stubs/data/database.json").getAbsolutePath());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity finds the manifest's MAIN/LAUNCHER activity; setting its class name
        // makes the intent explicit, which the loop needs to load the class by name.
        intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        for (int step = 0; intent != null && step < 10; step++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Idling runs posted work such as fetch callbacks, so an activity that hands over at
            // once has already finished by the time it is printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("activity: " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                // AlertDialog titles sit in alertTitle; other dialogs print their class name
                // instead.
                TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
                System.out.println("dialog: " + (title != null ? title.getText() : dialog.getClass().getSimpleName()));
            }
            intent = shadowOf(activity).getNextStartedActivity();
            // An intent with no component, such as a store link, cannot be built here, so it is
            // printed and ends the run.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("asks the system for: " + intent);
                intent = null;
            }
        }
    }
}
