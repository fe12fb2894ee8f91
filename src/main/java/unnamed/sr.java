package unnamed;

import com.ralratec.videocallingfake.activity.SplashActivity;

/**
 * "Try Again!" of the dialog shown from onResume; it does what qr does.
 */
public class sr extends qr {

    public sr(SplashActivity activity) {
        super(activity);
    }
}
