/*
 * Checks ConstantValues.getNetworkType against the active network's transports, which Robolectric
 * shadows fake. Wifi maps to 2, cellular to 1, VPN to 3 and ethernet to 0, and wifi wins when VPN
 * and wifi are both present. A context with no connectivity service, or one with no active
 * network, gives 0.
 */
package com.ralratec.videocallingfake.constant;

import static android.net.NetworkCapabilities.TRANSPORT_CELLULAR;
import static android.net.NetworkCapabilities.TRANSPORT_ETHERNET;
import static android.net.NetworkCapabilities.TRANSPORT_VPN;
import static android.net.NetworkCapabilities.TRANSPORT_WIFI;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class ConstantValuesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);

    private int typeWith(int... transports) {
        // Fresh capabilities on each call replace the previous ones for the same active network,
        // so transports from earlier calls never add up.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        for (int transport : transports) {
            shadowOf(capabilities).addTransportType(transport);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        return ConstantValues.getNetworkType(context);
    }

    @Test
    public void networkTypeFollowsTheTransportInPriorityOrder() {
        assertEquals(2, typeWith(TRANSPORT_WIFI));
        assertEquals(1, typeWith(TRANSPORT_CELLULAR));
        assertEquals(3, typeWith(TRANSPORT_VPN));
        // VPN plus wifi gives wifi's 2, not VPN's 3, so wifi is checked ahead of VPN.
        assertEquals(2, typeWith(TRANSPORT_VPN, TRANSPORT_WIFI));
        assertEquals(0, typeWith(TRANSPORT_ETHERNET));
    }

    @Test
    public void noServiceOrActiveNetworkGivesZero() {
        // Context.getSystemService(Class) resolves a name and calls this String overload, so this
        // one override hides the service from both lookups.
        Context noService = new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }
        };
        assertEquals(0, ConstantValues.getNetworkType(noService));
        // With no active network the method gives 0.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(0, ConstantValues.getNetworkType(context));
    }
}
