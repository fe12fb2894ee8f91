// Stand-in for Google Mobile Ads (see MobileAds.java): a banner view whose load reports success.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /**
     * There is no check here that the size and ad unit id were set; the real view throws without
     * them.
     */
    public void loadAd(AdRequest request) {
        MobileAds.onMainThread(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
