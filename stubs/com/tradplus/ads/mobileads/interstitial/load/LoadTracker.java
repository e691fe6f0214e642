/*
 * Part of the stand-in for the TradPlus ad SDK (legacy interstitial API), which cannot be had:
 * reports load steps.
 */
package com.tradplus.ads.mobileads.interstitial.load;

public class LoadTracker {
    public interface LoadActionListener {
        void onLoadAction(String code, String requestId);
    }
}
