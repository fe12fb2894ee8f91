/*
 * Runs VideoActivity under Robolectric with real media playback and a faked camera. Before each
 * test, setup writes two short WAV tones to the cache, stores a two-item video list and flags in
 * preferences, grants the camera permission and registers two cameras with recording profiles; all
 * of this happens before any activity is built. Each test then builds the screen and pumps the
 * main looper until the loading label turns invisible. From there it checks paging and playback,
 * the lifecycle's effect on the player, the mute and camera-switch buttons, the one-time intro
 * dialog and the more-apps grid.
 */
package com.ralratec.videocallingfake.activity;

import static com.ralratec.videocallingfake.activity.TestSupport.idleUntil;
import static com.ralratec.videocallingfake.activity.TestSupport.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.ralratec.videocallingfake.R;
import com.ralratec.videocallingfake.constant.ConstantValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import unnamed.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /**
     * File URIs of the two tones, in the same order as the stored list, so page n is expected to
     * play videos[n % 2].
     */
    private final String[] videos = new String[2];

    /** One second of a 16-bit mono tone, a WAV file that ExoPlayer plays here. */
    private static String tone(String name) throws Exception {
        int rate = 8000;
        // 44 header bytes plus one second of 2-byte samples gives 44 + 8000 × 2 = 16044 bytes. WAV
        // fields are little-endian, hence the byte order.
        ByteBuffer wav = ByteBuffer.allocate(44 + rate * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes (36 + 16000). The fmt chunk
        // declares PCM, mono, 8000 samples/s, 16000 bytes/s, 2-byte frames and 16 bits, and the
        // data chunk declares 16000 bytes.
        wav.put("RIFF".getBytes()).putInt(36 + rate * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(rate * 2);
        for (int i = 0; i < rate; i++) {
            // A 440 Hz sine at amplitude 8000, well inside the 16-bit range of ±32767.
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        // A file URI string, the same form the stored list's url fields hold and that playing()
        // compares against.
        return Uri.fromFile(file).toString();
    }

    @Before
    public void storedListAndCameras() throws Exception {
        videos[0] = tone("call0.wav");
        videos[1] = tone("call1.wav");
        // Two url entries in order; the tests expect the screen to cycle through them page by
        // page.
        PreferenceHelper.putString(ConstantValues.VIDEOLIST, "[{\"url\":\"" + videos[0] + "\"},{\"url\":\"" + videos[1] + "\"}]");
        PreferenceHelper.putBoolean(ConstantValues.IS_ADMOB_AD, true);
        // The intro test sets this false to make the dialog appear; every other test starts with
        // it true.
        PreferenceHelper.putBoolean(ConstantValues.ISDIALOG, true);
        // Without this grant the camera view could not open, and the first test waits for it to
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // facing equals the id, so camera 0 faces back and camera 1 faces front, giving the
            // switch test both directions.
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            for (int quality : new int[]{CamcorderProfile.QUALITY_HIGH, CamcorderProfile.QUALITY_LOW}) {
                // Each camera gets a high-quality and a low-quality profile of the same 640×480
                // size.
                ShadowCamcorderProfile.addProfile(id, quality, ShadowCamcorderProfile.createProfile(
                        30, quality, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1));
            }
        }
    }

    private static boolean ready(VideoActivity activity) {
        // The null check lets this be polled before txtLoad is set. Ready means exactly INVISIBLE,
        // so GONE would not count.
        return activity.txtLoad != null && activity.txtLoad.getVisibility() == View.INVISIBLE;
    }

    private static VideoActivity readyScreen(ActivityController<VideoActivity> controller) throws Exception {
        // setup() takes the activity through create, start, resume and visible before the wait
        // starts.
        VideoActivity activity = controller.setup().get();
        // Returns even if the wait times out; the caller's assertions then catch it.
        idleUntil(() -> ready(activity), 10_000);
        return activity;
    }

    private static String playing(VideoActivity activity) {
        // Throws if the player has no current media item.
        return activity.currentPlayer.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    @Test
    public void pageInViewPlaysItsVideoThenShowsTheCallControls() throws Exception {
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class);
        VideoActivity activity = readyScreen(controller);
        // Thirty pages come from a two-item list. The asserts below show that page n plays
        // videos[n % 2].
        assertEquals(30, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(videos[0], playing(activity));
        assertTrue(activity.currentPlayer.getPlayWhenReady());
        assertEquals(View.VISIBLE, activity.linearButton.getVisibility());
        assertEquals(View.VISIBLE, activity.cameraViewfront.getVisibility());
        assertEquals(View.VISIBLE, activity.banner_container.getVisibility());
        // The camera opens asynchronously, so it is polled like the player.
        idleUntil(activity.cameraViewfront::isOpened, 5_000);
        assertTrue(activity.cameraViewfront.isOpened());

        // Kept so the camera of the page being left can still be checked after the field moves on
        // to the new page.
        CameraView firstCamera = activity.cameraViewfront;
        activity.recyclerView.scrollToPosition(3);
        // Waits for both the page change and the new page's player to become ready.
        idleUntil(() -> activity.currentPage == 3 && ready(activity), 10_000);
        // Page 3 gives 3 % 2 = 1, so videos[1].
        assertEquals("page 3 plays video 3 mod 2", videos[1], playing(activity));
        assertFalse("the page left behind closes its camera", firstCamera.isOpened());

        controller.pause();
        assertFalse(activity.currentPlayer.getPlayWhenReady());
        controller.resume();
        assertTrue(activity.currentPlayer.getPlayWhenReady());
        // The player is checked after the full teardown, which leaves it idle.
        controller.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, activity.currentPlayer.getPlaybackState());
        Thread playback = activity.currentPlayer.getPlaybackLooper().getThread();
        // The playback thread ending within 5 s is what shows the player was released, not just
        // stopped.
        playback.join(5_000);
        assertFalse("the player is released", playback.isAlive());
    }

    @Test
    public void muteAlternatesAndSwitchFlipsTheCamera() throws Exception {
        VideoActivity activity = readyScreen(Robolectric.buildActivity(VideoActivity.class));
        ImageView mute = activity.linearButton.findViewById(R.id.imgviewMute);
        mute.performClick();
        // Advances the fake clock 15 s so that any delayed volume change the screen has posted
        // runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("the delayed volume keeps the mute", 0f, activity.currentPlayer.getVolume(), 0f);
        // Compares the resource the icon was loaded from, because drawable instances cannot be
        // compared directly.
        assertEquals(R.drawable.ic_mute, shadowOf(mute.getDrawable()).getCreatedFromResId());
        mute.performClick();
        assertEquals(1f, activity.currentPlayer.getVolume(), 0f);
        assertEquals(R.drawable.ic_un_mute, shadowOf(mute.getDrawable()).getCreatedFromResId());

        // Each click on the switch button toggles between the two cameras registered in setup.
        assertEquals(Facing.FRONT, activity.cameraViewfront.getFacing());
        activity.imgviewSwitchCamera.performClick();
        assertEquals(Facing.BACK, activity.cameraViewfront.getFacing());
        activity.imgviewSwitchCamera.performClick();
        assertEquals(Facing.FRONT, activity.cameraViewfront.getFacing());
    }

    @Test
    public void introDialogShowsOnTheFirstVisitOnly() {
        // false means the intro is still due, so setup shows it.
        PreferenceHelper.putBoolean(ConstantValues.ISDIALOG, false);
        Robolectric.buildActivity(VideoActivity.class).setup();
        Dialog intro = latestDialog();
        assertTrue(intro.isShowing());
        // Clicking the dialog's layout dismisses it.
        intro.findViewById(R.id.linearLayoutDialog).performClick();
        assertFalse(intro.isShowing());

        Robolectric.buildActivity(VideoActivity.class).setup();
        // The second screen shows no new dialog, so dismissing the first one must have recorded
        // the visit.
        assertSame(intro, latestDialog());
    }

    @Test
    public void moreAppsGridTakesTheCamerasPlaceUntilReady() throws Exception {
        PreferenceHelper.putBoolean(ConstantValues.IS_MORE_APP, true);
        // Two apps, so the grid's adapter is expected to hold two items.
        PreferenceHelper.putString(ConstantValues.APPLIST, "[{\"app_name\": \"One\"}, {\"app_name\": \"Two\"}]");
        // Not waiting for ready here: the grid must already cover the camera's slot before
        // playback is ready.
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.recyclerviewApp.getVisibility());
        assertEquals(View.GONE, activity.cameraViewfront.getVisibility());
        assertEquals(2, activity.recyclerviewApp.getAdapter().getItemCount());

        idleUntil(() -> ready(activity), 10_000);
        assertEquals(View.GONE, activity.recyclerviewApp.getVisibility());
        assertEquals(View.VISIBLE, activity.cameraViewfront.getVisibility());
    }
}
