package unnamed;

import android.content.DialogInterface;

import com.ralratec.videocallingfake.activity.SplashActivity;

/**
 * "Later!" of the splash screen's no-network dialog: closes the app.
 */
public class or implements DialogInterface.OnClickListener {
    public final SplashActivity a;

    public or(SplashActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        a.finish();
    }
}
