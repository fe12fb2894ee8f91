/*
 * Holds the splash activity; each tap calls fetchRemoteConfig again, and with the network still
 * down the test sees a new no-network dialog rather than the old one shown again.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralratec.videocallingfake.activity.SplashActivity;

/**
 * "Try Again!" of the splash screen's no-network dialog: checks the network again.
 */
public class RetryFetchListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public RetryFetchListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.fetchRemoteConfig();
    }
}
