/*
 * Stand-in for TradPlus's native ad renderer: the app makes the view that shows a loaded ad.
 */
package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPBaseAd;

public abstract class TPNativeAdRender {
    public abstract View createAdLayoutView(ViewGroup container, TPBaseAd ad);
}
