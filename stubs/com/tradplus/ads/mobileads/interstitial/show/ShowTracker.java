/*
 * Part of the stand-in for the TradPlus ad SDK (legacy interstitial API), which cannot be had:
 * reports shows.
 */
package com.tradplus.ads.mobileads.interstitial.show;

public class ShowTracker {
}
