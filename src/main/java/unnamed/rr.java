package unnamed;

import com.ralratec.videocallingfake.activity.SplashActivity;

/**
 * "Later!" of the dialog shown from onResume; it does what or does.
 */
public class rr extends or {

    public rr(SplashActivity activity) {
        super(activity);
    }
}
