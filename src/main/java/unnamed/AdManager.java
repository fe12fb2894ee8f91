/*
 * A lazily created single instance shared by the screens and listeners. loadInterstitial fills
 * interstitialAd and startAfterInterstitial reads it later, so whichever screen loaded last
 * decides what gets shown. createNativeAdView serves both native ad listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ralratec.videocallingfake.R;

/**
 * Ad manager, one instance: holds the interstitial and builds native ad views.
 */
public class AdManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static AdManager instance;
    public InterstitialAd interstitialAd;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Loads the interstitial of the given unit. */
    public void loadInterstitial(Activity activity, String adUnitId) {
        // Each call replaces the previous ad, so until the new one has loaded,
        // startAfterInterstitial starts the intent at once.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Starts the intent, after the interstitial is shown and closed when one is loaded. */
    public void startAfterInterstitial(Activity activity, Intent intent) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // The listener is set anew on every call, so a close starts only the latest intent; in
            // the test nothing starts until the main looper runs and the ad closes.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    activity.startActivity(intent);
                }
            });
            interstitialAd.show();
        } else {
            activity.startActivity(intent);
        }
    }

    /** A native ad view showing the ad's headline, body and call to action. */
    public UnifiedNativeAdView createNativeAdView(Activity activity, UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        // Registering the text views tells the ad SDK which views are the ad's assets; setNativeAd
        // comes last, after they are in place.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
        return adView;
    }
}
