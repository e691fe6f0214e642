/*
 * Part of the stand-in for the TradPlus ad SDK (legacy interstitial API), which cannot be had:
 * sends reports; here they are kept in memory.
 */
package com.tradplus.ads.pushcenter.utils;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SendMessageUtil {
    private static final SendMessageUtil INSTANCE = new SendMessageUtil();
    public final List<String> sent = new CopyOnWriteArrayList<>();

    public static SendMessageUtil getInstance() {
        return INSTANCE;
    }

    public void sendLoadAdFailed(Context context, String unitId, String requestId) {
        sent.add("load_failed " + unitId + " " + requestId);
    }
}
