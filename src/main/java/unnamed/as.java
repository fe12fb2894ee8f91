package unnamed;

import android.view.View;

import com.ralratec.videocallingfake.activity.StartActivity;

/**
 * Start dialog's close icon: dismisses the dialog.
 */
public class as implements View.OnClickListener {
    public final StartActivity a;

    public as(StartActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(View view) {
        a.startDialog.dismiss();
    }
}
