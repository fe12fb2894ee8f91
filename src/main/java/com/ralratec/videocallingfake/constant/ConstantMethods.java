/*
 * Stateless static helpers; nothing is kept between calls.
 */
package com.ralratec.videocallingfake.constant;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * View helpers shared across screens.
 */
public class ConstantMethods {

    /**
     * Shows the drawable resource in the image view.
     */
    public static void setImageDrawable(Context context, ImageView imageView, int drawableRes) {
        // ContextCompat.getDrawable applies the context's theme on every API level; an unknown
        // resource id throws Resources.NotFoundException.
        imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableRes));
    }
}
