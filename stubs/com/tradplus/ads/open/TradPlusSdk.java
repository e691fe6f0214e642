/*
 * Stand-in for the TradPlus ad SDK's entry point: the ad network cannot be reached here. It keeps
 * the app id it was started with, and the placements that it is told have no fill.
 */
package com.tradplus.ads.open;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TradPlusSdk {
    private static String appId;
    /** Placement ids whose loads fail, as if the network had no ad for them. */
    public static final Set<String> emptyPlacements = new CopyOnWriteArraySet<>();

    private TradPlusSdk() {
    }

    public static void initSdk(Context context, String id) {
        appId = id;
    }

    public static boolean isInited() {
        return appId != null;
    }
}
