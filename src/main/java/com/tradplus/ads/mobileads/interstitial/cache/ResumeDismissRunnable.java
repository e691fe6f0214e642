/*
 * When run, sends a dismissed event to the cache's adListener for each ad still showing, leaving
 * slots and states unchanged, just as dismissShowing does.
 */
package com.tradplus.ads.mobileads.interstitial.cache;

import com.tradplus.ads.common.util.LogUtil;

public final class ResumeDismissRunnable implements Runnable {

    final InterstitialCache cache;

    public ResumeDismissRunnable(InterstitialCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        if (cache.entries == null) {
            return;
        }
        // The try covers the whole loop, so an exception from one listener call stops the
        // remaining notifications and is only printed.
        try {
            for (int i = 0; i < cache.entries.length; i++) {
                if (cache.entries[i] != null) {
                    if (cache.entries[i].interstitial != null && cache.entries[i].interstitial.isShowing()) {
                        LogUtil.ownShow("onResume dismiss");
                        if (cache.adListener != null) {
                            cache.adListener.onInterstitialDismissed(cache.entries[i].interstitial);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
