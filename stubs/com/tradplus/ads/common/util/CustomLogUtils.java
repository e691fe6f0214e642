/*
 * Part of the stand-in for the TradPlus ad SDK (legacy interstitial API), which cannot be had:
 * the SDK's log, kept in memory.
 */
package com.tradplus.ads.common.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CustomLogUtils {
    public enum TradPlusLog { UNITID_INIT_SUCCESS, LOAD_START }

    private static final CustomLogUtils INSTANCE = new CustomLogUtils();
    public final List<String> lines = new CopyOnWriteArrayList<>();

    public static CustomLogUtils getInstance() {
        return INSTANCE;
    }

    public void log(TradPlusLog event, String unitId) {
        lines.add(event + " " + unitId);
    }
}
