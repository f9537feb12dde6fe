/*
 * Converts dp to whole pixels by rounding: 15 dp at density 1.5 is 22.5 px, which becomes 23.
 */
package com.cf.utils;

import android.content.Context;

public class DpPxUtils {
    public static int dp2Px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
