/*
 * Checks the splash hand-over under Robolectric. With a values file the fetched entries land in
 * PreferenceHelper, and without one the defaults do; both paths open StartActivity exactly once
 * and finish the splash. A third test cuts the network and walks through the no-network dialog's
 * buttons. freshInstall makes each test begin as a fresh install.
 */
package com.ralratec.videocallingfake.activity;

import static com.ralratec.videocallingfake.activity.TestSupport.file;
import static com.ralratec.videocallingfake.activity.TestSupport.idle;
import static com.ralratec.videocallingfake.activity.TestSupport.latestDialog;
import static com.ralratec.videocallingfake.activity.TestSupport.noNetwork;
import static com.ralratec.videocallingfake.activity.TestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralratec.videocallingfake.R;
import com.ralratec.videocallingfake.constant.ConstantValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import unnamed.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void freshInstall() throws Exception {
        // The remote config instance outlives a test; a new install starts with none.
        Field instance = FirebaseRemoteConfig.class.getDeclaredField("instance");
        // The field is private and static, so reflection opens it and a null target sets it.
        instance.setAccessible(true);
        instance.set(null, null);
        // Clearing the property means a test that sets no file gets no fetched values.
        System.clearProperty(FirebaseRemoteConfig.VALUES_FILE_PROPERTY);
    }

    private static SplashActivity startAndHandOver() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling lets the fetch complete and RemoteConfigFetchListener hand over before the
        // checks.
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // getNextStartedActivity consumes the intent it returns, so null here means nothing else
        // was started.
        assertNull("the start screen opens once", shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void fetchedValuesAreStoredThenStartScreenOpens() throws Exception {
        // The file sets both flags, the banner and APPLIST, but not ADMOB_NATIVE, which therefore
        // stores its string resource.
        System.setProperty(FirebaseRemoteConfig.VALUES_FILE_PROPERTY, file("config.json",
                "{\"IS_MORE_APP_VIDEOCALLING\": true, \"IS_ADMOB_AD_VIDEOCALLING\": false,"
                        + " \"ADMOB_BANNER_VIDEOCALLING\": \"banner-unit\", \"APPLIST\": [{\"app_name\": \"A\"}]}"));
        SplashActivity splash = startAndHandOver();
        assertTrue(PreferenceHelper.getBoolean(ConstantValues.IS_MORE_APP));
        assertFalse(PreferenceHelper.getBoolean(ConstantValues.IS_ADMOB_AD, true));
        assertEquals("banner-unit", PreferenceHelper.getString(ConstantValues.ADMOB_BANNER, null));
        // The APPLIST array comes back as compact JSON text, without the file's spaces.
        assertEquals("[{\"app_name\":\"A\"}]", PreferenceHelper.getString(ConstantValues.APPLIST, null));
        assertEquals(splash.getString(R.string.ADMOB_NATIVE), PreferenceHelper.getString(ConstantValues.ADMOB_NATIVE, null));
    }

    @Test
    public void failedFetchStoresTheDefaults() {
        SplashActivity splash = startAndHandOver();
        // Each read falls back to the opposite of the expected default: true for the more-app flag
        // and false for the ad flag. Each assert therefore proves that a value was stored.
        assertFalse(PreferenceHelper.getBoolean(ConstantValues.IS_MORE_APP, true));
        assertTrue(PreferenceHelper.getBoolean(ConstantValues.IS_ADMOB_AD));
        assertEquals(splash.getString(R.string.ADMOB_FULLSCREEN), PreferenceHelper.getString(ConstantValues.ADMOB_FULL_SCREEN, null));
        assertEquals(splash.getString(R.string.ADMOB_INAPP_OPEN), PreferenceHelper.getString(ConstantValues.ADMOB_INAPP_OPEN, null));
        assertEquals("", PreferenceHelper.getString(ConstantValues.APPLIST, null));
    }

    @Test
    public void noNetworkDialogTriesAgainOrCloses() {
        noNetwork();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("a fresh start shows one dialog", 1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertEquals("No Internet Connection", title(dialog));

        // Try Again with the network still off shows a different dialog, as assertNotSame checks,
        // and leaves the splash running.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog again = (AlertDialog) latestDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        assertFalse(splash.isFinishing());

        // Later finishes the splash and starts nothing, so the start screen never opens.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
