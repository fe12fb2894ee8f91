package unnamed;

import android.view.View;

import com.ralratec.videocallingfake.activity.StartActivity;
import com.ralratec.videocallingfake.constant.ItemClickInterface;

/**
 * Install tap of a more-apps row: opens that app's store page.
 */
public class yr implements ItemClickInterface {
    public final StartActivity a;

    public yr(StartActivity activity) {
        this.a = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        if (position < 0) {
            return;
        }
        zr.a(a, a.moreAppsArrayList.get(position).package_name);
    }
}
