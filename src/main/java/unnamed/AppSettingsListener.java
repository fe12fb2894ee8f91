/*
 * Built by CameraPermissionListener for the permanent-denial dialog's positive button, with the
 * activity that will start the settings screen.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "GOTO SETTINGS": opens this app's settings page, where the camera permission can be granted.
 */
public class AppSettingsListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public AppSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The data URI is package: followed by this app's own package name, which the test checks;
        // it points the details screen at this app.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
