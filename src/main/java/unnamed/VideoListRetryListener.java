/*
 * Holds the start activity; each tap calls loadVideoList again, and in the test a new dialog shows
 * when that read is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralratec.videocallingfake.activity.StartActivity;

/**
 * "Try Again!" of the start screen's no-network dialog: loads the video list again.
 */
public class VideoListRetryListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;

    public VideoListRetryListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.loadVideoList();
    }
}
