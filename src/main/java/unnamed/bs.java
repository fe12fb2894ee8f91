package unnamed;

import android.content.DialogInterface;

import com.ralratec.videocallingfake.activity.StartActivity;

/**
 * "Try Again!" of the start screen's no-network dialog: loads the video list again.
 */
public class bs implements DialogInterface.OnClickListener {
    public final StartActivity a;

    public bs(StartActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        a.loadVideoList();
    }
}
