/*
 * Callback through which AppListAdapter reports an install tap's position and row.
 */
package com.ralratec.videocallingfake.constant;

import android.view.View;

public interface ItemClickInterface {

    void onItemClick(int position, View view);

}
