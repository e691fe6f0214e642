/*
 * Part of the stand-in for the TradPlus ad SDK (legacy interstitial API), which cannot be had:
 * the SDK's own debug log.
 */
package com.tradplus.ads.common.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void ownShow(String message) {
        Log.d("TradPlus", message);
    }
}
