/*
 * Part of the stand-in for the TradPlus ad SDK (legacy interstitial API), which cannot be had:
 * the kinds of report.
 */
package com.tradplus.ads.pushcenter.utils;

public final class PushMessageUtils {
    public enum Type {
        EV_TRADPLUS("tradplus");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum PushStatus {
        EV_LOAD_AD("load_ad");

        private final String value;

        PushStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private PushMessageUtils() {
    }
}
