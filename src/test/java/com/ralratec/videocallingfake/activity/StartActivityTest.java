/*
 * Exercises the start screen under Robolectric, with the preferences the splash would have left:
 * ads on and a two-video list. The tests cover the native, banner and interstitial ads and their
 * failures, and the rate and more-apps store links. They also cover the camera permission's grant,
 * ordinary denial and permanent denial. The last tests read the video list from a database file
 * when the stored list is empty, including the no-network and cancelled-read retries.
 */
package com.ralratec.videocallingfake.activity;

import static com.ralratec.videocallingfake.activity.TestSupport.connectivity;
import static com.ralratec.videocallingfake.activity.TestSupport.file;
import static com.ralratec.videocallingfake.activity.TestSupport.idle;
import static com.ralratec.videocallingfake.activity.TestSupport.latestDialog;
import static com.ralratec.videocallingfake.activity.TestSupport.noNetwork;
import static com.ralratec.videocallingfake.activity.TestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.database.FirebaseDatabase;
import com.karumi.dexter.DexterActivity;
import com.ralratec.videocallingfake.R;
import com.ralratec.videocallingfake.constant.ConstantValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AdManager;
import unnamed.NativeAdFailedCallback;
import unnamed.NativeAdFailedListener;
import unnamed.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The JSON text that reading db.json's videos a and b produces, so one constant serves as both
     * the preset and the expected result.
     */
    private static final String VIDEOS = "[{\"url\":\"u1\"},{\"url\":\"u2\"}]";

    @Before
    public void storedBySplash() {
        // Tests that need other values change them before calling start().
        PreferenceHelper.putBoolean(ConstantValues.IS_ADMOB_AD, true);
        PreferenceHelper.putString(ConstantValues.VIDEOLIST, VIDEOS);
        // Without the property there is no database file, so only tests that call database() have
        // videos to read.
        System.clearProperty(FirebaseDatabase.DATA_FILE_PROPERTY);
    }

    private static StartActivity start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        return activity;
    }

    private static String nextStarted(StartActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents report their class name and implicit ones their data, such as a market:
        // URI.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /**
     * Entries a and b, with urls u1 and u2, are read into exactly VIDEOS, u1 first.
     */
    private static void database() throws Exception {
        System.setProperty(FirebaseDatabase.DATA_FILE_PROPERTY,
                file("db.json", "{\"videos\": {\"a\": {\"url\": \"u1\"}, \"b\": {\"url\": \"u2\"}}}"));
    }

    @Test
    public void adsShowNativeAdInShimmersPlaceAndBanner() {
        StartActivity activity = start();
        ShimmerFrameLayout shimmer = activity.findViewById(R.id.shimmer_container);
        ViewGroup parent = (ViewGroup) shimmer.getParent();
        assertEquals(View.GONE, shimmer.getVisibility());
        // The ad view sits at the shimmer's index minus one because NativeAdLoadedListener
        // inserted it at the shimmer's old index.
        assertTrue(parent.getChildAt(parent.indexOfChild(shimmer) - 1) instanceof UnifiedNativeAdView);
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        assertTrue(AdManager.getInstance().interstitialAd.isLoaded());
    }

    @Test
    public void adFailuresHideShimmerAndKeepBannerSpace() {
        // With ads off no banner is created, so adView stays null and the native failure is driven
        // by hand.
        PreferenceHelper.putBoolean(ConstantValues.IS_ADMOB_AD, false);
        StartActivity activity = start();
        assertNull(activity.adView);
        ShimmerFrameLayout shimmer = activity.findViewById(R.id.shimmer_container);
        // Making the shimmer visible first shows that GONE comes from the listener.
        shimmer.setVisibility(View.VISIBLE);
        new NativeAdFailedListener(AdManager.getInstance(), shimmer, NativeAdFailedCallback.INSTANCE).onAdFailedToLoad(3);
        assertEquals(View.GONE, shimmer.getVisibility());

        PreferenceHelper.putBoolean(ConstantValues.IS_ADMOB_AD, true);
        activity = start();
        // On failure the banner's own listener leaves adContainer INVISIBLE, which, unlike GONE,
        // keeps its layout space.
        activity.adView.getAdListener().onAdFailedToLoad(3);
        assertEquals(View.INVISIBLE, activity.adContainer.getVisibility());
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        StartActivity activity = start();
        activity.buttonRate.performClick();
        assertEquals("market://details?id=com.ralratec.videocallingfake", nextStarted(activity));
    }

    @Test
    public void grantedPermissionShowsStartDialogWhosePlayOpensVideoCall() {
        // Granting before start makes Dexter report a grant, so tapping Start shows the dialog
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StartActivity activity = start();
        activity.btnStart.performClick();
        idle();
        assertTrue(activity.startDialog.isShowing());
        FrameLayout adPlaceholder = activity.startDialog.findViewById(R.id.fl_adplaceholder);
        assertTrue(adPlaceholder.getChildAt(0) instanceof UnifiedNativeAdView);
        activity.startDialog.findViewById(R.id.close).performClick();
        assertFalse(activity.startDialog.isShowing());

        // After the close icon, a second Start shows the same dialog again, since it is no longer
        // showing.
        activity.btnStart.performClick();
        idle();
        activity.startDialog.findViewById(R.id.play1).performClick();
        assertFalse(activity.startDialog.isShowing());
        assertNull("the interstitial shows first", nextStarted(activity));
        // Idling lets the interstitial close, and its listener then starts VideoActivity.
        idle();
        assertEquals(VideoActivity.class.getName(), nextStarted(activity));
    }

    private static void answerPermission(StartActivity activity, boolean rationale) {
        // A true rationale flag gives an ordinary denial and a false one a permanent denial, which
        // permanentDenialOffersSettingsOrCancel relies on.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, rationale);
        activity.btnStart.performClick();
        idle();
        // The first intent started by the Start tap is Dexter's own activity, which is built by
        // hand and given a denied result.
        Intent dexter = shadowOf(activity).getNextStartedActivity();
        DexterActivity dexterActivity = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexterActivity).getLastRequestedPermission();
        dexterActivity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the system's permission screen, which the answer above stands for
        }
    }

    @Test
    public void permanentDenialOffersSettingsOrCancel() {
        StartActivity activity = start();
        answerPermission(activity, true);
        assertNull("an ordinary denial shows nothing", latestDialog());

        answerPermission(activity, false);
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertEquals("Need Permission", title(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        answerPermission(activity, false);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.ralratec.videocallingfake", settings.getDataString());
        assertFalse(activity.startDialog.isShowing());
    }

    @Test
    public void moreAppsRowListsAppsAndInstallOpensTheirStorePage() {
        PreferenceHelper.putBoolean(ConstantValues.IS_MORE_APP, true);
        PreferenceHelper.putString(ConstantValues.APPLIST, "[{\"app_name\": \"One\", \"package_name\": \"com.example.one\"},"
                + " {\"app_name\": \"Two\", \"package_name\": \"com.example.two\"}]");
        StartActivity activity = start();
        assertEquals(View.VISIBLE, activity.scrollViewMoreApps.getVisibility());
        // Position 1 is the second app, so its name, image and store link are the ones checked.
        View row = activity.recyclerView.getLayoutManager().findViewByPosition(1);
        assertEquals("Two", ((TextView) row.findViewById(R.id.row_item_txt_app_name)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.row_item_img_app_image)).getDrawable());
        row.findViewById(R.id.txtInstall).performClick();
        // Install passes the row's package_name, not this app's, to openStorePage.
        assertEquals("market://details?id=com.example.two", nextStarted(activity));
    }

    @Test
    public void emptyVideoListIsReadOnceAndStored() throws Exception {
        // An empty stored list makes the start screen read the database and store the result as
        // JSON.
        PreferenceHelper.putString(ConstantValues.VIDEOLIST, "");
        database();
        start();
        assertEquals(VIDEOS, PreferenceHelper.getString(ConstantValues.VIDEOLIST, null));
    }

    @Test
    public void noNetworkThenCancelledReadEachTryAgain() throws Exception {
        PreferenceHelper.putString(ConstantValues.VIDEOLIST, "");
        // The current network info is saved so it can be restored after noNetwork().
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        noNetwork();
        start();
        AlertDialog noNetwork = (AlertDialog) latestDialog();
        assertEquals("Something goes wrong", title(noNetwork));

        shadowOf(connectivity()).setActiveNetworkInfo(network);
        // With the network back, Try Again reads again, but with no database file the read is
        // cancelled: a new dialog shows and the stored list stays empty.
        noNetwork.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog cancelled = (AlertDialog) latestDialog();
        assertTrue(cancelled != noNetwork && cancelled.isShowing());
        assertEquals("", PreferenceHelper.getString(ConstantValues.VIDEOLIST, null));

        database();
        // This dialog's Try Again reads again with the same listener, which now finds the file and
        // stores VIDEOS.
        cancelled.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(VIDEOS, PreferenceHelper.getString(ConstantValues.VIDEOLIST, null));
    }
}
