/*
 * Stand-in for TradPlus's native ad of one placement. There is no ad network here: loadAd
 * "loads" a plain ad named after the placement and reports it to the listener on the main
 * thread, or reports a load failure for a placement that TradPlusSdk.emptyPlacements names.
 * showAd puts the loaded ad, drawn by the renderer, into a container.
 */
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.TradPlusSdk;

public class TPNative {
    private final String adUnitId;
    private NativeAdListener listener;
    private TPBaseAd loaded;

    public TPNative(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TradPlusSdk.isInited() || TradPlusSdk.emptyPlacements.contains(adUnitId)) {
                listener.onAdLoadFailed(new TPAdError(3, "no fill for " + adUnitId));
                return;
            }
            loaded = new TPBaseAd("Ad " + adUnitId, "Sponsored");
            listener.onAdLoaded(new TPAdInfo(adUnitId), loaded);
        });
    }

    public TPBaseAd getNativeAd() {
        return loaded;
    }

    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {
        if (loaded == null) {
            return;
        }
        container.removeAllViews();
        container.addView(render.createAdLayoutView(container, loaded));
    }
}
