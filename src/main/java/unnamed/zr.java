package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rate button: opens this app's store page.
 */
public class zr implements View.OnClickListener {
    public final Activity a;

    public zr(Activity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(View view) {
        a(a, a.getPackageName());
    }

    /** Opens the store page of the given app, in the store's web page when no store app takes it. */
    public static void a(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException notFound) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
