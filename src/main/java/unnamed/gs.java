package unnamed;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ralratec.videocallingfake.activity.StartActivity;

/**
 * Start dialog's native ad loaded: shown in the dialog's ad placeholder.
 */
public class gs implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final StartActivity a;
    public final FrameLayout b;

    public gs(StartActivity activity, FrameLayout adPlaceholder) {
        this.a = activity;
        this.b = adPlaceholder;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        a.nativeAd = nativeAd;
        b.removeAllViews();
        b.addView(mr.b().f(a, nativeAd));
    }
}
