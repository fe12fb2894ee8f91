/*
 * Stateless, so one shared INSTANCE serves every dialog; the tap only closes the dialog and starts
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * "Cancel" of the permission dialog: closes it.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
