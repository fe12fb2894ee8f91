/*
 * Reads activity.startDialog at tap time, so it acts on whichever dialog the activity holds then.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ralratec.videocallingfake.activity.StartActivity;
import com.ralratec.videocallingfake.activity.VideoActivity;

/**
 * Start dialog's play button: opens the video-call screen, after the interstitial when one is loaded.
 */
public class PlayClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public PlayClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means the dialog is already closed when the interstitial shows or the
        // call screen opens; the test sees it closed right after the tap.
        activity.startDialog.dismiss();
        // The intent names VideoActivity directly; AdManager decides whether it waits for the ad
        // to close.
        AdManager.getInstance().startAfterInterstitial(activity, new Intent(activity, VideoActivity.class));
    }
}
