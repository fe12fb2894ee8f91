/*
 * Overrides only onAdFailedToLoad, so other ad events keep AdListener's empty defaults.
 */
package unnamed;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;

/**
 * Start screen's native ad listener: on failure the shimmer placeholder stops and hides.
 */
public class NativeAdFailedListener extends AdListener {
    public final AdManager adManager;
    public final ShimmerFrameLayout shimmerLayout;
    public final NativeAdFailedCallback callback;

    public NativeAdFailedListener(AdManager adManager, ShimmerFrameLayout shimmerLayout, NativeAdFailedCallback callback) {
        this.adManager = adManager;
        this.shimmerLayout = shimmerLayout;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Stopping the shimmer before hiding it ends its animation, and GONE also frees the space
        // it took.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        callback.run();
    }
}
