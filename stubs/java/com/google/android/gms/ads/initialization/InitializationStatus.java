// Stand-in for Google Mobile Ads (see MobileAds.java): no adapter status is kept.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
