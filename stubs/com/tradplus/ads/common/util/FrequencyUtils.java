/*
 * Part of the stand-in for the TradPlus ad SDK (legacy interstitial API), which cannot be had:
 * the show-frequency cap of each ad unit: at most count shows per period.
 */
package com.tradplus.ads.common.util;

import android.content.Context;

import com.tradplus.ads.network.response.ConfigResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FrequencyUtils {
    private static final FrequencyUtils INSTANCE = new FrequencyUtils();
    private final Map<String, ConfigResponse.FrequencyBean> caps = new ConcurrentHashMap<>();
    private final Map<String, Integer> shows = new ConcurrentHashMap<>();

    public static FrequencyUtils getInstance() {
        return INSTANCE;
    }

    public void saveFrequency(Context context, ConfigResponse.FrequencyBean frequency, String unitId, String type) {
        if (frequency != null) {
            caps.put(type + unitId, frequency);
        }
    }

    public void countShow(String unitId, String type) {
        shows.merge(type + unitId, 1, Integer::sum);
    }

    public boolean needFrequencyShow(Context context, String unitId, String type) {
        ConfigResponse.FrequencyBean cap = caps.get(type + unitId);
        return cap == null || cap.count <= 0 || shows.getOrDefault(type + unitId, 0) < cap.count;
    }
}
