/*
 * Part of the stand-in for the TradPlus ad SDK (legacy interstitial API), which cannot be had:
 * the waterfall sort types; header bidding is sort type 1.
 */
package com.tradplus.ads.mobileads.util;

public final class TradPlusInterstitialConstants {
    private TradPlusInterstitialConstants() {
    }

    public static boolean isHeaderBiddingType(int sortType) {
        return sortType == 1;
    }
}
