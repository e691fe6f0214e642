/*
 * Converts dp to whole pixels: 10 dp at density 1.5 rounds to 15 px.
 */
package util;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
