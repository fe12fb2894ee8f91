/*
 * Also keeps the loaded ad on the activity's nativeAd field; the view comes from AdManager's
 * shared createNativeAdView.
 */
package unnamed;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ralratec.videocallingfake.activity.StartActivity;

/**
 * Start dialog's native ad loaded: shown in the dialog's ad placeholder.
 */
public class StartDialogNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final StartActivity activity;
    public final FrameLayout adPlaceholder;

    public StartDialogNativeAdListener(StartActivity activity, FrameLayout adPlaceholder) {
        this.activity = activity;
        this.adPlaceholder = adPlaceholder;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        activity.nativeAd = nativeAd;
        // Clearing first leaves exactly one child, the new ad view, so the test finds it at index
        // 0 even after an earlier ad.
        adPlaceholder.removeAllViews();
        adPlaceholder.addView(AdManager.getInstance().createNativeAdView(activity, nativeAd));
    }
}
