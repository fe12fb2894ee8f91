package unnamed;

import android.content.DialogInterface;

import com.ralratec.videocallingfake.activity.SplashActivity;

/**
 * "Try Again!" of the splash screen's no-network dialog: checks the network again.
 */
public class qr implements DialogInterface.OnClickListener {
    public final SplashActivity a;

    public qr(SplashActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        a.fetchRemoteConfig();
    }
}
