/*
 * Part of the stand-in for the TradPlus ad SDK (legacy interstitial API), which cannot be had:
 * runs work on the main thread.
 */
package com.tradplus.ads.common;

import android.os.Handler;
import android.os.Looper;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
