/*
 * Finishes the splash activity without starting another screen; after this tap the test sees
 * isFinishing true and no next intent.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralratec.videocallingfake.activity.SplashActivity;

/**
 * "Later!" of the splash screen's no-network dialog: closes the app.
 */
public class CloseAppListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public CloseAppListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
