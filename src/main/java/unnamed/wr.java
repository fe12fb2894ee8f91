package unnamed;

import android.content.Intent;
import android.view.View;

import com.ralratec.videocallingfake.activity.StartActivity;
import com.ralratec.videocallingfake.activity.VideoActivity;

/**
 * Start dialog's play button: opens the video-call screen, after the interstitial when one is loaded.
 */
public class wr implements View.OnClickListener {
    public final StartActivity a;

    public wr(StartActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(View view) {
        a.startDialog.dismiss();
        mr.b().d(a, new Intent(a, VideoActivity.class));
    }
}
