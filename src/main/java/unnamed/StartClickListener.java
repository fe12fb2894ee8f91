/*
 * A new CameraPermissionListener on every tap receives the answer.
 */
package unnamed;

import android.Manifest;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.ralratec.videocallingfake.activity.CameraPermissionListener;
import com.ralratec.videocallingfake.activity.StartActivity;

/**
 * Start button: asks for the camera permission; CameraPermissionListener handles the answer.
 */
public class StartClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // check() starts the request. When the permission is not yet granted, Dexter opens its own
        // DexterActivity to ask, and the test builds and answers that activity by hand.
        Dexter.withContext(activity)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new CameraPermissionListener(activity))
                .check();
    }
}
