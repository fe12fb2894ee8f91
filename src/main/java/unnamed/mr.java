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
public class mr {
    public static mr b;
    public InterstitialAd a;

    public static mr b() {
        if (b == null) {
            b = new mr();
        }
        return b;
    }

    /** Loads the interstitial of the given unit. */
    public void c(Activity activity, String adUnitId) {
        a = new InterstitialAd(activity);
        a.setAdUnitId(adUnitId);
        a.loadAd(new AdRequest.Builder().build());
    }

    /** Starts the intent, after the interstitial is shown and closed when one is loaded. */
    public void d(Activity activity, Intent intent) {
        if (a != null && a.isLoaded()) {
            a.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    activity.startActivity(intent);
                }
            });
            a.show();
        } else {
            activity.startActivity(intent);
        }
    }

    /** A native ad view showing the ad's headline, body and call to action. */
    public UnifiedNativeAdView f(Activity activity, UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
        return adView;
    }
}
