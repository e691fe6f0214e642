/*
 * Part of the stand-in for the TradPlus ad SDK (legacy interstitial API), which cannot be had:
 * told when an ad unit may load.
 */
package com.tradplus.ads.network;

public interface CanLoadListener {
    void canLoad();
}
