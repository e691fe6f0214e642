/*
 * Part of the stand-in for the TradPlus ad SDK (legacy interstitial API), which cannot be had:
 * the base of the ad caches.
 */
package com.tradplus.ads.mobileads.interstitial.cache;

public abstract class AdCache {
    public interface LoadListener {
        void onLoaded(String unitId);
    }
}
