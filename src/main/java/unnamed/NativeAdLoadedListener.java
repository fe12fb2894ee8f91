/*
 * Runs when the start screen's native ad request succeeds. It stops and hides the shimmer, then
 * puts the view built by AdManager in the shimmer's parent.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Start screen's native ad loaded: the ad view takes the shimmer placeholder's place.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AdManager adManager;
    public final ShimmerFrameLayout shimmerLayout;
    public final Activity activity;

    public NativeAdLoadedListener(AdManager adManager, ShimmerFrameLayout shimmerLayout, Activity activity) {
        this.adManager = adManager;
        this.shimmerLayout = shimmerLayout;
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        // The shimmer must already be attached to a ViewGroup for this cast and the addView below.
        ViewGroup parent = (ViewGroup) shimmerLayout.getParent();
        // Inserting at the shimmer's own index pushes the shimmer one place along. With the
        // shimmer at index 2, the ad lands at 2 and the shimmer moves to 3, so the ad sits
        // directly before it, which is what the test checks.
        parent.addView(adManager.createNativeAdView(activity, nativeAd), parent.indexOfChild(shimmerLayout));
    }
}
