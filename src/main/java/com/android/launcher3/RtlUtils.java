/*
 * True when the resources' configuration lays out right to left.
 */
package com.android.launcher3;

import android.content.res.Resources;
import android.view.View;

public final class RtlUtils {
    public static boolean isRtl(Resources resources) {
        return resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
