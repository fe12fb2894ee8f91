package unnamed;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;

/**
 * Start screen's native ad listener: on failure the shimmer placeholder stops and hides.
 */
public class kr extends AdListener {
    public final mr a;
    public final ShimmerFrameLayout b;
    public final ds c;

    public kr(mr adManager, ShimmerFrameLayout shimmerLayout, ds callback) {
        this.a = adManager;
        this.b = shimmerLayout;
        this.c = callback;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        b.stopShimmer();
        b.setVisibility(View.GONE);
        c.run();
    }
}
