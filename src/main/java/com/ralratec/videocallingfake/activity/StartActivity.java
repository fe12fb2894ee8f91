/*
 * Builds the start screen. Behind the IS_ADMOB_AD preference, read with a default of true, it
 * initialises Mobile Ads, asks AdManager for an interstitial, loads a native ad under a shimmer
 * placeholder and attaches an adaptive banner. It wires the rate and start buttons and fills a
 * horizontal more-apps row from the APPLIST JSON when IS_MORE_APP is set. While the VIDEOLIST
 * preference is empty, it reads the video list from Firebase Realtime Database into it. Ad unit
 * ids come from PreferenceHelper, with string resources as fallbacks, and every step runs in
 * onCreate.
 */
package com.ralratec.videocallingfake.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralratec.videocallingfake.R;
import com.ralratec.videocallingfake.adapter.AppListAdapter;
import com.ralratec.videocallingfake.constant.ConstantValues;
import com.ralratec.videocallingfake.data.MoreApps;
import com.ralratec.videocallingfake.data.RandomModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.AdsInitializationListener;
import unnamed.DatabaseRetryListener;
import unnamed.MoreAppInstallListener;
import unnamed.NativeAdFailedCallback;
import unnamed.NativeAdFailedListener;
import unnamed.NativeAdLoadedListener;
import unnamed.PlayClickListener;
import unnamed.PreferenceHelper;
import unnamed.RateClickListener;
import unnamed.StartClickListener;
import unnamed.StartDialogCloseListener;
import unnamed.StartDialogNativeAdListener;
import unnamed.VideoListRetryListener;

/**
 * Start screen. Behind the IS_ADMOB_AD check it sets up interstitial, native and banner ads; it
 * also sets up the optional more-apps row, a video list fetch while none is stored, and a
 * pre-built dialog that CameraPermissionListener shows.
 */
public class StartActivity extends AppCompatActivity {
    /**
     * Filled by loadVideoList, which replaces it with a new list on each online call before the
     * database read returns.
     */
    public List<RandomModel> randomModelList;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Replaced with the list parsed from APPLIST. When that preference holds an empty string it
     * becomes null, since Gson returns null for empty input.
     */
    public List<MoreApps> moreAppsArrayList;
    public LinearLayout adContainer;
    public AdView adView;
    public Button buttonRate, btnStart;
    public UnifiedNativeAd nativeAd;
    public RecyclerView recyclerView;
    public ScrollView scrollViewMoreApps;
    /**
     * Built in onCreate but not shown there. It holds the exit_dlg layout, its own native ad, and
     * the play and close buttons.
     */
    public Dialog startDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);

        btnStart = findViewById(R.id.btnStart);
        buttonRate = findViewById(R.id.buttonRate);
        recyclerView = findViewById(R.id.recyclerview);
        scrollViewMoreApps = findViewById(R.id.scrollViewMoreApps);

        if(PreferenceHelper.getBoolean(ConstantValues.IS_ADMOB_AD,true)) {
            // Initialisation is started without waiting for it; the interstitial, native and
            // banner requests below are issued straight after.
            MobileAds.initialize(this, AdsInitializationListener.INSTANCE);

            AdManager.getInstance().loadInterstitial(this, PreferenceHelper.getString(ConstantValues.ADMOB_FULL_SCREEN, getString(R.string.ADMOB_FULLSCREEN)));

            // Native ad, with a shimmer placeholder shown while it loads
            AdManager nativeAdManager = AdManager.getInstance();
            String nativeAdUnitId = PreferenceHelper.getString(ConstantValues.ADMOB_NATIVE, getString(R.string.ADMOB_NATIVE));
            ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer_container);
            // The shimmer is shown and started before the load, so the placeholder is visible
            // during the request; both listeners receive the same layout.
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            // NativeAdLoadedListener and NativeAdFailedListener both receive the same AdManager
            // and shimmer layout, so either outcome has the placeholder at hand.
            new AdLoader.Builder(this, nativeAdUnitId).forUnifiedNativeAd(new NativeAdLoadedListener(nativeAdManager, shimmerLayout, this))
                    .withAdListener(new NativeAdFailedListener(nativeAdManager, shimmerLayout, NativeAdFailedCallback.INSTANCE)).build().loadAd(new AdRequest.Builder().build());

            adContainer = findViewById(R.id.banner_container);
            adView = new AdView(this);

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Adaptive banners take a width in dp, so pixels are divided by density and truncated.
            // For example, 1080 px at density 2.75 gives 392.7, which the cast makes 392.
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this, adWidth);
            adView.setAdSize(adSize);
            adView.setAdUnitId(PreferenceHelper.getString(ConstantValues.ADMOB_BANNER, getString(R.string.ADMOB_BANNER)));
            // The AdView joins the container before loading. On failure the container becomes
            // INVISIBLE rather than GONE, so it keeps its space in the layout.
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Only the load outcome changes the screen; the open and close callbacks do nothing.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    adContainer.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        }

        buttonRate.setOnClickListener(new RateClickListener(StartActivity.this));
        btnStart.setOnClickListener(new StartClickListener(StartActivity.this));

        // Read here without an explicit default, unlike the IS_ADMOB_AD check above.
        if(PreferenceHelper.getBoolean(ConstantValues.IS_MORE_APP)){
            scrollViewMoreApps.setVisibility(View.VISIBLE);

            // The row is already visible when parsing starts. Any exception here is only printed
            // and leaves the row shown, possibly without an adapter.
            try {
                moreAppsArrayList = new ArrayList<>();
                String json = PreferenceHelper.getString(ConstantValues.APPLIST, "");
                Gson gson1 = new Gson();
                Type userListType = new TypeToken<ArrayList<MoreApps>>() {
                }.getType();
                moreAppsArrayList = gson1.fromJson(json, userListType);
                // A grid with one span and horizontal orientation lays the apps out as a single
                // scrolling row.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setHasFixedSize(true);
                AppListAdapter adapter = new AppListAdapter(moreAppsArrayList, StartActivity.this, new MoreAppInstallListener(this));
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            scrollViewMoreApps.setVisibility(View.GONE);
        }

        // The list is fetched only while nothing is stored, so once a read has saved it, later
        // launches reuse the preference.
        if (PreferenceHelper.getPreferences().getString(ConstantValues.VIDEOLIST, "").isEmpty()) {
            loadVideoList();
        }

        try {
            // Any exception while building the dialog or its ad request is printed, and onCreate
            // still completes.
            startDialog = new Dialog(this);
            startDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            startDialog.setContentView(R.layout.exit_dlg);

            Button btnPlay = startDialog.findViewById(R.id.play1);
            ImageView close = startDialog.findViewById(R.id.close);
            FrameLayout adPlaceholder = startDialog.findViewById(R.id.fl_adplaceholder);

            // The dialog requests its own native ad, separate from the one under the shimmer.
            // StartDialogNativeAdListener receives the dialog's placeholder frame.
            AdLoader.Builder builder = new AdLoader.Builder(this, PreferenceHelper.getString(ConstantValues.ADMOB_NATIVE, getString(R.string.ADMOB_NATIVE)));
            builder.forUnifiedNativeAd(new StartDialogNativeAdListener(this, adPlaceholder));
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            }).build();
            // The loader is always built, but a request goes out only when IS_ADMOB_AD is set.
            // Load failures reach the empty onAdFailedToLoad and change nothing.
            if (PreferenceHelper.getBoolean(ConstantValues.IS_ADMOB_AD))
                adLoader.loadAd(new AdRequest.Builder().build());

            btnPlay.setOnClickListener(new PlayClickListener(StartActivity.this));

            close.setOnClickListener(new StartDialogCloseListener(StartActivity.this));

            // Back presses and outside touches do not dismiss this dialog. The transparent window
            // background lets the layout's own shape show, and MATCH_PARENT stretches it across
            // the screen width.
            startDialog.setCancelable(false);
            startDialog.setCanceledOnTouchOutside(false);
            startDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            startDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the database path named by the KEY string resource once, converts each child to a
     * RandomModel and saves the whole list as JSON under VIDEOLIST. When offline, or when the read
     * is cancelled, it shows a Something goes wrong dialog with a retry button instead.
     */
    public void loadVideoList() {
        if (ConstantValues.getNetworkType(StartActivity.this) != 0) {
            // The list is recreated before the read, so only the children of this one snapshot are
            // saved.
            randomModelList = new ArrayList<>();
            FirebaseDatabase.getInstance()
                    .getReference(getString(R.string.KEY))
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            try {
                                // A missing path stores nothing, so VIDEOLIST stays empty and the
                                // next onCreate tries again. An exception during conversion is
                                // printed and also stores nothing.
                                if (dataSnapshot.exists()) {
                                    // Children are appended in the order the snapshot yields them.
                                    for (DataSnapshot d : dataSnapshot.getChildren()) {
                                        RandomModel model = d.getValue(RandomModel.class);
                                        randomModelList.add(model);
                                    }
                                    String json1 = new Gson().toJson(randomModelList);
                                    PreferenceHelper.putString(ConstantValues.VIDEOLIST, json1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(StartActivity.this);
                            builder.setMessage("Please turn on mobile network or Wi-Fi in Settings.");
                            builder.setTitle("Something goes wrong");
                            builder.setCancelable(true);

                            // Here this is the ValueEventListener, not the activity, so
                            // DatabaseRetryListener receives the listener.
                            builder.setPositiveButton("Try Again!", new DatabaseRetryListener(this));

                            AlertDialog alert1 = builder.create();

                            alert1.show();
                        }
                    });
        } else {
            // The database is not contacted while offline. Unlike the cancelled-read dialog, this
            // one passes the activity to its retry listener.
            AlertDialog.Builder builder = new AlertDialog.Builder(StartActivity.this);
            builder.setMessage("Please turn on mobile network or Wi-Fi in Settings.");
            builder.setTitle("Something goes wrong");
            builder.setCancelable(true);

            builder.setPositiveButton("Try Again!", new VideoListRetryListener(this));

            AlertDialog alert1 = builder.create();

            alert1.show();
        }
    }
}
