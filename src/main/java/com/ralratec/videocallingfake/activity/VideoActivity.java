/*
 * Runs a full-screen, horizontally paged feed of looping videos, one per page, with a camera
 * preview, a mute toggle, a camera switch and an optional grid of other apps on each page. The
 * video list, the app list and several feature flags are read as stored preferences, and the video
 * and app lists are JSON parsed with Gson. A scroll listener works out which page is on screen. On
 * each page change it releases the previous player, binds the new page's views into activity
 * fields and starts a new ExoPlayer for that page's video. The player callback, the lifecycle
 * methods and setMute all act on whatever those fields hold at the time. A one-time intro dialog
 * and an optional AdMob banner are set up at the end of onCreate.
 */
package com.ralratec.videocallingfake.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.ralratec.videocallingfake.R;
import com.ralratec.videocallingfake.adapter.AppListAdapter;
import com.ralratec.videocallingfake.adapter.VideosAdapter;
import com.ralratec.videocallingfake.constant.ConstantMethods;
import com.ralratec.videocallingfake.constant.ConstantValues;
import com.ralratec.videocallingfake.data.MoreApps;
import com.ralratec.videocallingfake.data.RandomModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import unnamed.PreferenceHelper;

/**
 * Acts as the activity and also as the event listener of the current page's player. Only
 * onPlayerStateChanged does any work; the other callbacks are empty overrides.
 */
public class VideoActivity extends AppCompatActivity implements Player.EventListener {

    public static final int ZERO = 0;
    /**
     * Filled from the VIDEOLIST preference in onCreate; pages map onto it by index modulo its
     * size.
     */
    public List<RandomModel> mVideoItems;

    public RecyclerView recyclerView;
    public RecyclerView recyclerviewApp;
    public VideosAdapter videosAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Starts at -1 so that page 0 differs from it on the first scroll callback and gets set up.
     */
    public int currentPage = -1;
    /**
     * The only player kept; it is replaced, and the previous one released, each time the visible
     * page changes.
     */
    public SimpleExoPlayer currentPlayer;
    public CameraView cameraViewfront;
    public ImageView imgviewSwitchCamera;
    public LinearLayout frameAdview,linearButton;
    /**
     * Shared by all pages and flipped on each mute tap, so it does not reset when a new page is
     * shown.
     */
    public boolean isMute = true;
    public TextView txtLoad;
    public PlayerView playerView;

    public List<MoreApps> moreAppsArrayList;
    /**
     * Built in onCreate only when IS_MORE_APP is set, and read later by the scroll callback when a
     * page is bound.
     */
    public AppListAdapter moreAppsAdapter;


    public AdView adView;
    public LinearLayout banner_container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videocall);
        recyclerView = this.findViewById(R.id.viewPagerVideos);
        banner_container = findViewById(R.id.banner_container);
        // Horizontal and not reversed, so the scroll offset grows from left to right and can be
        // divided by the width to get a page index.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Snaps each fling to exactly one page, so the feed behaves like a pager.
        SnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(recyclerView);
        String videoListJson = PreferenceHelper.getString(ConstantValues.VIDEOLIST, "");
        Gson gson = new Gson();
        mVideoItems = gson.fromJson(videoListJson, new TypeToken<ArrayList<RandomModel>>() {}.getType());
        videosAdapter = new VideosAdapter(VideoActivity.this, mVideoItems);
        // Reads back the same manager set above, so layoutManager still points at that horizontal
        // LinearLayoutManager.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        videosAdapter.setHasStableIds(true);
        recyclerView.setAdapter(videosAdapter);
        // Drives the page setup. RecyclerView also calls onScrolled with dx and dy of 0 after a
        // layout pass, which is how the first page gets bound before the user scrolls.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Integer division floors the result. With a width of 1080 px, an offset of 1079
                // gives page 0 and 1080 gives page 1, so the index only moves forward once the
                // next page fully reaches the left edge.
                int position = recyclerView.computeHorizontalScrollOffset() / recyclerView.getWidth();
                if (position != currentPage) {
                    currentPage = position;
                    // The listener is removed before release so that a released player can no
                    // longer call back into this activity.
                    if (currentPlayer != null) {
                        currentPlayer.removeListener(VideoActivity.this);
                        currentPlayer.release();
                    }

                    // Adapter position of the new page; below it is wrapped onto the video list,
                    // so with 5 videos position 7 plays item 2.
                    int index = currentPage;
                    try {
                        // Returns null if the page has no laid-out view yet. In that case the page
                        // is not bound here, but currentPage has already moved, so nothing retries
                        // until the index changes again.
                        View viewLast = layoutManager.findViewByPosition(index);
                        if (viewLast != null) {
                            playerView = viewLast.findViewById(R.id.videoFullScreenPlayer);
                            cameraViewfront = viewLast.findViewById(R.id.cameraViewTwo);
                            imgviewSwitchCamera = viewLast.findViewById(R.id.imgviewSwitchCamera);
                            linearButton = viewLast.findViewById(R.id.linearButton);
                            frameAdview = viewLast.findViewById(R.id.frameAdview);
                            ImageView imgviewMute = viewLast.findViewById(R.id.imgviewMute);
                            txtLoad = viewLast.findViewById(R.id.txtLoad);
                            recyclerviewApp =viewLast.findViewById(R.id.recyclerviewApp);
                            // The banner stays hidden and the loading text is shown until the new
                            // player reports STATE_READY.
                            banner_container.setVisibility(View.GONE);
                            txtLoad.setVisibility(View.VISIBLE);

//-----MORE APP LIST--------------------------------------------------
                            if (PreferenceHelper.getBoolean(ConstantValues.IS_MORE_APP)) {
                                // With the app list enabled, the app grid takes the camera
                                // preview's place until the video is ready. onPlayerStateChanged
                                // then swaps them back.
                                cameraViewfront.setVisibility(View.GONE);
                                recyclerviewApp.setVisibility(View.VISIBLE);
                                // Two rows that scroll sideways, nested inside the horizontally
                                // paged feed.
                                recyclerviewApp.setLayoutManager(new GridLayoutManager(VideoActivity.this,2, LinearLayoutManager.HORIZONTAL, false));
                                recyclerviewApp.setHasFixedSize(true);
                                recyclerviewApp.setAdapter(moreAppsAdapter);
                            }
                            else {
                                cameraViewfront.setVisibility(View.VISIBLE);
                                recyclerviewApp.setVisibility(View.GONE);
                            }
//--------------------------------------------------------------------------

                            RandomModel mVideoItem = mVideoItems.get((index % mVideoItems.size()));
                            TrackSelector mTrackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
                            // The four values are the minimum buffer, maximum buffer, buffer
                            // before playback and buffer before playback after a rebuffer, all in
                            // milliseconds.
                            LoadControl loadControl = new DefaultLoadControl.Builder()
                                    .setBufferDurationsMs(32768, 65536, 1024, 1024)
                                    .createDefaultLoadControl();

                            // A new player is built for every page change, so only one decoder is
                            // held at a time.
                            SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(VideoActivity.this, mTrackSelector, loadControl);
                            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(VideoActivity.this, Util.getUserAgent(VideoActivity.this, "TikTok"));
                            // Plays the item's url directly as a progressive stream.
                            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(mVideoItem.url));
                            player.prepare(mediaSource);
                            player.setPlayWhenReady(true);
                            // Loops the single clip without end.
                            player.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_ALL);
                            player.addListener(VideoActivity.this);
                            long min = 10000;
                            long max = 15000;
                            // currentPlayer now points at this page's player, so the lifecycle
                            // methods and setMute act on it.
                            playerView.setPlayer(player);
                            currentPlayer = player;

                            // After a delay the volume is set to full, unless the page has been
                            // muted. nextLong() % 5000 lies between -4999 and 4999, so the delay
                            // runs from 5001 to 14999 ms.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Only acts while the volume is non-zero, which leaves a page
                                    // muted with setMute untouched.
                                    if (player.getVolume() != 0F) {
                                        player.setVolume(0);
                                        player.setVolume(1.0F);
                                    }
                                }
                            }, new Random().nextLong() % (max - min) + min);

                            // The first tap passes true and mutes, because isMute starts true;
                            // later taps alternate between unmuting and muting.
                            imgviewMute.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    setMute(isMute, imgviewMute);
                                    isMute = !isMute;
                                }
                            });

                            // Toggles between the two facings; any facing other than FRONT
                            // switches to FRONT.
                            imgviewSwitchCamera.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (cameraViewfront.getFacing() == Facing.FRONT) {
                                        cameraViewfront.setFacing(Facing.BACK);
                                    } else {
                                        cameraViewfront.setFacing(Facing.FRONT);
                                    }
                                }
                            });
                        }

                    } catch (Exception e1){
                        // Any failure while binding a page is logged and swallowed, which leaves
                        // that page without a player.
                        e1.printStackTrace();
                    }
                }
            }
        });

        //-----PopUp Start after installation-------------
        if (!PreferenceHelper.getBoolean(ConstantValues.ISDIALOG)) {
            // Shown only while the ISDIALOG flag is unset. The flag is set right after show, so
            // the dialog appears once.
            Dialog dialog = new Dialog(this);
            Rect displayRectangle = new Rect();
            Window window = dialog.getWindow();
            Objects.requireNonNull(window).getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            float scaleWidth = 1.f;
            // Sized to the window's visible display frame; with a scale of 1 the width is the full
            // frame width.
            dialog.getWindow().setLayout((int) (displayRectangle.width() * scaleWidth), displayRectangle.height());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(dialog1 -> dialog1.dismiss());
            dialog.setContentView(R.layout.dialog_intro);
            // Tapping the dialog's content area also closes it, as does touching outside it.
            dialog.findViewById(R.id.linearLayoutDialog).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            PreferenceHelper.putBoolean(ConstantValues.ISDIALOG, true);
        }
        //-----PopUp End -------------

        //-----MORE APP List Start-------------
        if (PreferenceHelper.getBoolean(ConstantValues.IS_MORE_APP)) {
            try {
                // If parsing throws, moreAppsAdapter stays null and the app grid on each page is
                // given no adapter.
                moreAppsArrayList = new ArrayList<>();
                String moregame = PreferenceHelper.getString(ConstantValues.APPLIST, "");
                Gson gsonMoreApp = new Gson();
                moreAppsArrayList = gsonMoreApp.fromJson(moregame, new TypeToken<ArrayList<MoreApps>>() {}.getType());
                // The item click callback is left empty.
                moreAppsAdapter = new AppListAdapter(moreAppsArrayList, VideoActivity.this, (position, view) -> {

                });
            } catch (Exception e){
                e.printStackTrace();
            }

        }

        //-----MORE APP List End-------------
        //Admob
        if (PreferenceHelper.getBoolean(ConstantValues.IS_ADMOB_AD)) {
            // Only created when IS_ADMOB_AD is set; otherwise adView stays null and
            // banner_container holds no ad.
            adView = new AdView(this);
            final Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            final float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // Converts pixels to dp for the adaptive size call. For example, 1080 px at density
            // 2.625 gives 411 dp after truncation.
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            // The unit id comes from preferences, falling back to the string resource when none is
            // stored.
            adView.setAdUnitId(PreferenceHelper.getString(ConstantValues.ADMOB_BANNER, getString(R.string.ADMOB_BANNER)));
            banner_container.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Only hides the container. onPlayerStateChanged makes it visible again
                    // whenever a video becomes ready, even if no ad has loaded.
                    banner_container.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                }
            });
        } //------------------------------------




    }

    // Updates the mute icon and sets the player volume to match.
    public void setMute(boolean isMute, ImageView imgviewMute) {
        // Takes the mute state as an argument rather than reading the field; the caller flips the
        // field afterwards.
        try {
            if (isMute) {
                ConstantMethods.setImageDrawable(VideoActivity.this, imgviewMute, R.drawable.ic_mute);
                // Without a current player, only the icon changes and the volume is left as is.
                if (currentPlayer != null)
                    currentPlayer.setVolume(0F);
            } else {
                ConstantMethods.setImageDrawable(VideoActivity.this, imgviewMute, R.drawable.ic_un_mute);
                if (currentPlayer != null)
                    currentPlayer.setVolume(1.0f);
            }
        } catch (Exception e){
            e.printStackTrace();
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the current page's player and camera view are held, so only those are released here.
        if (currentPlayer != null) {
            // Playback is stopped, reset and then released, and the released player is never
            // reused because the activity is ending.
            currentPlayer.setPlayWhenReady(false);
            currentPlayer.stop();
            currentPlayer.seekTo(0);
            currentPlayer.release();
        }
        if (cameraViewfront != null) {
            cameraViewfront.destroy();
        }
    }

    @Override
    public void onPause() {
        // Pauses the video and closes the camera; onResume reverses both on the same current
        // player and camera view.
        super.onPause();
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(false);
        }
        if (cameraViewfront != null) {
            cameraViewfront.close();
        }
    }

    @Override
    public void onResume() {
        // Resumes whatever page was last bound; before the first page is bound both fields are
        // null and nothing happens.
        super.onResume();
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(true);
        }
        if (cameraViewfront != null) {
            cameraViewfront.open();
        }


    }

    @Override
    public void onStop() {
        // Only pauses the player. The camera was already closed in onPause, which runs before
        // onStop.
        super.onStop();
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    /**
     * Only the current player is registered with this listener, so the views touched here are the
     * ones bound for the visible page.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Other states, such as buffering or ended, leave the loading screen as it is.
        if (playbackState == Player.STATE_READY) {
            try {
                txtLoad.setVisibility(View.INVISIBLE);
                linearButton.setVisibility(View.VISIBLE);
                frameAdview.setVisibility(View.INVISIBLE);
                // The camera preview is shown even in app-list mode, and the app grid is hidden
                // just below.
                cameraViewfront.setVisibility(View.VISIBLE);
                if (PreferenceHelper.getBoolean(ConstantValues.IS_MORE_APP)) {
                    recyclerviewApp.setVisibility(View.GONE);
                }
                // Opening here restarts the preview for the newly bound camera view once its video
                // can play.
                if (cameraViewfront != null)
                    cameraViewfront.open();
                banner_container.setVisibility(View.VISIBLE);
            } catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
