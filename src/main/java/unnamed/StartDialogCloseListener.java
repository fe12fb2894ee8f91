/*
 * Dismissing keeps the dialog object on the activity, so a later grant shows the same dialog
 * again, as the test does after closing it.
 */
package unnamed;

import android.view.View;

import com.ralratec.videocallingfake.activity.StartActivity;

/**
 * Start dialog's close icon: dismisses the dialog.
 */
public class StartDialogCloseListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartDialogCloseListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startDialog.dismiss();
    }
}
