/*
 * Part of the stand-in for the TradPlus ad SDK (legacy interstitial API), which cannot be had:
 * an ad unit's configuration: its cap, cache size, type and waterfall of sources.
 */
package com.tradplus.ads.network.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder of an ad unit's show cap, cache size, ad type and waterfall; the waterfall starts
 * as an empty list and each source's config starts as an empty Config.
 */
public class ConfigResponse {
    public static class FrequencyBean {
        public int count;
    }

    public static class WaterfallBean {
        public static class Config {
            public String placementId;

            public String getPlacementId() {
                return placementId;
            }
        }

        public String id;
        public String name;
        public double ecpm;
        public int new_sort_type;
        public String adsource_placement_id;
        public Config config = new Config();

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getEcpm() {
            return ecpm;
        }

        public int getNew_sort_type() {
            return new_sort_type;
        }

        public String getAdsource_placement_id() {
            return adsource_placement_id;
        }

        public Config getConfig() {
            return config;
        }
    }

    public FrequencyBean frequency;
    public int cacheNum;
    public String adType;
    public List<WaterfallBean> waterfall = new ArrayList<>();

    public FrequencyBean getFrequency() {
        return frequency;
    }

    public int getCacheNum() {
        return cacheNum;
    }

    public String getAdType() {
        return adType;
    }

    public List<WaterfallBean> getWaterfall() {
        return waterfall;
    }
}
