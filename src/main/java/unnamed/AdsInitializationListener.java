/*
 * Stateless, so the single INSTANCE serves every MobileAds initialization call.
 */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * MobileAds initialization listener of the start screen; nothing waits for it.
 */
public final class AdsInitializationListener implements OnInitializationCompleteListener {
    public static final AdsInitializationListener INSTANCE = new AdsInitializationListener();

    /**
     * The status is never read, so a slow or failed adapter changes nothing on screen.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
