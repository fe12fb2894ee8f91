package unnamed;

import android.content.DialogInterface;

/**
 * "Cancel" of the permission dialog: closes it.
 */
public final class fs implements DialogInterface.OnClickListener {
    public static final fs a = new fs();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
