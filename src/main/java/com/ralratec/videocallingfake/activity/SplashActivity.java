/*
 * Gates the app start on network access and Firebase Remote Config. When online, it seeds defaults
 * for the ad unit ids and two flags, then fetches and activates the remote values and hands the
 * result to RemoteConfigFetchListener. Whenever ConstantValues.getNetworkType reports 0, no fetch
 * starts; a No Internet Connection dialog offers RetryFetchListener or CloseAppListener instead.
 * onCreate and onResume share fetchedOnCreate so that the first resume does not repeat the fetch.
 */
package com.ralratec.videocallingfake.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ralratec.videocallingfake.R;
import com.ralratec.videocallingfake.constant.ConstantValues;

import java.util.HashMap;

import unnamed.CloseAppListener;
import unnamed.RemoteConfigFetchListener;
import unnamed.RetryFetchListener;

/**
 * Entry screen. Each visit calls fetchRemoteConfig once; when ConstantValues.getNetworkType returns
 * 0 it shows a retry dialog instead.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Set at construction and set again to the getInstance result on each online fetch.
     */
    public FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    /** Set by onCreate's fetch, so the onResume that follows it does not fetch a second time. */
    private boolean fetchedOnCreate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // When offline, this call shows the No Internet Connection dialog instead of fetching.
        fetchRemoteConfig();
        fetchedOnCreate = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, which has fetched already; later visits fetch
        // here.
        if (fetchedOnCreate) {
            fetchedOnCreate = false;
        } else if (ConstantValues.getNetworkType(SplashActivity.this) != 0) {
            fetchRemoteConfig();
        } else {
            // Same dialog as fetchRemoteConfig's offline branch. Because setCancelable(true) is
            // set, pressing back dismisses it without running either button listener.
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setMessage("Please turn on mobile network or Wi-Fi in Settings.");
            builder.setTitle("No Internet Connection");
            builder.setCancelable(true);

            builder.setPositiveButton("Try Again!", new RetryFetchListener(this));

            builder.setNegativeButton("Later!", new CloseAppListener(this));

            AlertDialog alert1 = builder.create();

            alert1.show();
        }
    }

    public void fetchRemoteConfig() {
        if (ConstantValues.getNetworkType(SplashActivity.this) != 0) {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings =
                    new FirebaseRemoteConfigSettings.Builder()
                            .setMinimumFetchIntervalInSeconds(0)
                            .build();
            // These defaults hold until fetched values are activated. The four ad unit ids come
            // from string resources, IS_MORE_APP starts false and IS_ADMOB_AD starts true.
            HashMap<String, Object> defaultConfigMap = new HashMap<>();
            defaultConfigMap.put(ConstantValues.ADMOB_FULL_SCREEN, getResources().getString(R.string.ADMOB_FULLSCREEN));
            defaultConfigMap.put(ConstantValues.ADMOB_BANNER, getResources().getString(R.string.ADMOB_BANNER));
            defaultConfigMap.put(ConstantValues.ADMOB_NATIVE, getResources().getString(R.string.ADMOB_NATIVE));
            defaultConfigMap.put(ConstantValues.ADMOB_INAPP_OPEN, getResources().getString(R.string.ADMOB_INAPP_OPEN));
            defaultConfigMap.put(ConstantValues.IS_MORE_APP, false);
            defaultConfigMap.put(ConstantValues.IS_ADMOB_AD, true);
            mFirebaseRemoteConfig.setDefaultsAsync(defaultConfigMap);
            // fetchAndActivate fetches and makes the values current in one step. Registering the
            // listener with this activity scopes it to the activity, so it is removed when the
            // activity stops.
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, new RemoteConfigFetchListener(this));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setMessage("Please turn on mobile network or Wi-Fi in Settings.");
            builder.setTitle("No Internet Connection");
            builder.setCancelable(true);

            builder.setPositiveButton("Try Again!", new RetryFetchListener(this));

            builder.setNegativeButton("Later!", new CloseAppListener(this));

            AlertDialog alert1 = builder.create();

            alert1.show();
        }
    }
}
