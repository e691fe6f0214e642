/*
 * Stand-in for Google Mobile Ads' native ad and its load callback; the ad network cannot be
 * reached here.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
