/*
 * Converts dp values to whole pixels using the display density.
 */
package com.fennoza.utils;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp 转 px
     */
    public static int dp2px(float dp, Resources resources) {
        // The added 0.5 rounds to the nearest pixel before the cast truncates: 3dp at density 1.5
        // gives 4.5 + 0.5, which is 5.
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
