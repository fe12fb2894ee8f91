/*
 * Holds string keys used to look up ad and list settings in preferences, plus a helper that
 * classifies the active network. getNetworkType asks ConnectivityManager for the active network
 * and maps its transport to a small integer. It uses NetworkCapabilities on API 23 and later and
 * the older NetworkInfo types below that.
 */
package com.ralratec.videocallingfake.constant;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.IntRange;

public class ConstantValues {

    public static String VIDEOLIST = "VIDEOLIST";

    /**
     * These are keys, not values: VideosAdapter passes ADMOB_BANNER and IS_ADMOB_AD to
     * PreferenceHelper, which returns the stored ad unit id and the on/off flag.
     */
    public static String ADMOB_BANNER = "ADMOB_BANNER_VIDEOCALLING", ADMOB_FULL_SCREEN = "ADMOB_INTERSTITAL_VIDEOCALLING";
    public static String ADMOB_INAPP_OPEN = "ADMOB_INAPP_OPEN_VIDEOCALLING", ADMOB_NATIVE = "ADMOB_NATIVE_VIDEOCALLING";
    public static String APPLIST = "APPLIST";
    public static String IS_MORE_APP = "IS_MORE_APP_VIDEOCALLING",ISDIALOG = "ISDIALOG", IS_ADMOB_AD = "IS_ADMOB_AD_VIDEOCALLING";

    /**
     * Returns 0 for no network, 1 for cellular, 2 for Wi-Fi and 3 for VPN.
     */
    @IntRange(from = 0, to = 3)
    public static int getNetworkType(Context context) {

        // Stays 0 when there is no connectivity service, no active network, or a transport outside
        // the three checked, such as Ethernet.
        int networkType = 0;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cm == null) {
                return networkType;
            }
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (networkCapabilities == null) {
                return networkType;
            }
            // Checks run in order, so a network reporting both Wi-Fi and VPN transports returns 2,
            // and one reporting both cellular and VPN returns 1.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                networkType = 2;
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                networkType = 1;
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                networkType = 3;
            }

        } else {

            if (cm == null) {
                return networkType;
            }
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                return networkType;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = 2;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkType = 1;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                networkType = 3;
            }
        }
        return networkType;
    }

}
