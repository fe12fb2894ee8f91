package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Start screen's native ad loaded: the ad view takes the shimmer placeholder's place.
 */
public class lr implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final mr a;
    public final ShimmerFrameLayout b;
    public final Activity c;

    public lr(mr adManager, ShimmerFrameLayout shimmerLayout, Activity activity) {
        this.a = adManager;
        this.b = shimmerLayout;
        this.c = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        b.stopShimmer();
        b.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) b.getParent();
        parent.addView(a.f(c, nativeAd), parent.indexOfChild(b));
    }
}
