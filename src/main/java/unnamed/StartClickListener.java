package unnamed;

import android.Manifest;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.ralratec.videocallingfake.activity.StartActivity;
import com.ralratec.videocallingfake.activity.StartActivity$2;

/**
 * Start button: asks for the camera permission; StartActivity$2 handles the answer.
 */
public class StartClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Dexter.withContext(activity)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new StartActivity$2(activity))
                .check();
    }
}
