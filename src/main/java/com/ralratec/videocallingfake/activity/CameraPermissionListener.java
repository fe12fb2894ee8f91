/*
 * Connects the Start button's camera request to the start screen. StartClickListener hands Dexter
 * a new instance on each tap, and Dexter calls back here. A grant shows StartActivity's prepared
 * startDialog. A permanent denial builds a two-button dialog whose buttons are AppSettingsListener
 * and the shared DismissDialogListener, and a rationale request simply resumes. The instance keeps
 * no state beyond the activity it reads from.
 */
package com.ralratec.videocallingfake.activity;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import unnamed.AppSettingsListener;
import unnamed.DismissDialogListener;

/**
 * Listener for a single permission request; a grant opens the activity's pre-built start dialog.
 */
public class CameraPermissionListener implements PermissionListener {
    /**
     * The activity owns the start dialog and is also the context of the settings dialog.
     */
    public final StartActivity activity;

    public CameraPermissionListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Dialog startDialog = activity.startDialog;
        // The null check covers a dialog setup that failed or has not run; isShowing prevents a
        // second show.
        if (startDialog != null && !startDialog.isShowing()) {
            activity.startDialog.show();
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // An ordinary denial does nothing; only a permanent denial offers the settings dialog.
        if (response.isPermanentlyDenied()) {
            // Any exception while building or showing the dialog is printed, and the denial then
            // ends with nothing shown.
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Need Permission");
                builder.setMessage("App needs camera permission for video call feature.Please grant it from settings.");
                builder.setPositiveButton("GOTO SETTINGS", new AppSettingsListener(activity));
                builder.setNegativeButton("Cancel", DismissDialogListener.INSTANCE);
                builder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // No rationale is shown; the request continues straight away.
        token.continuePermissionRequest();
    }
}
