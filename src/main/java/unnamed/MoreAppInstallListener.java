package unnamed;

import android.view.View;

import com.ralratec.videocallingfake.activity.StartActivity;
import com.ralratec.videocallingfake.constant.ItemClickInterface;

/**
 * Install tap of a more-apps row: opens that app's store page.
 */
public class MoreAppInstallListener implements ItemClickInterface {
    public final StartActivity activity;

    public MoreAppInstallListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        // A negative position never indexes the list; such a tap is ignored.
        if (position < 0) {
            return;
        }
        RateClickListener.openStorePage(activity, activity.moreAppsArrayList.get(position).package_name);
    }
}
