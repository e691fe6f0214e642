/*
 * Handles the result of loading one TradPlus native ad for a named place. On success it caches the
 * TPNative under the place name in AdManager.adCache and posts the place name on the default
 * EventBus. On failure it logs the error code and message and calls AdManager.INSTANCE.advance
 * with the place name.
 */
package app.ads;

import com.ralsalia.free.net.model.ConfigModel;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public final class TpNativeAdListener extends NativeAdListener {

    public final String placeName;
    public final ConfigModel.AdSource adSource;
    public final TPNative nativeAd;

    public TpNativeAdListener(String placeName, ConfigModel.AdSource adSource, TPNative nativeAd) {
        this.placeName = placeName;
        this.adSource = adSource;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
        super.onAdLoaded(tpAdInfo, tpBaseAd);
        Timber.d("loadTpNavAd Success,place=" + placeName + ",id=" + adSource.getPlaceId());
        // The entry stores the TPNative given to the constructor, not the tpBaseAd from the
        // callback. It is tagged tp_nav and carries the source's place id, weight and load time in
        // milliseconds.
        AdManager.adCache.put(
                placeName,
                new AdManager.AdEntry(nativeAd, "tp_nav", adSource.getPlaceId(), adSource.getWeight(), System.currentTimeMillis())
        );
        EventBus.getDefault().post(placeName);
    }

    @Override
    public void onAdLoadFailed(TPAdError tpAdError) {
        super.onAdLoadFailed(tpAdError);
        Timber.d("loadTpNavAd fail id=" + adSource.getPlaceId() +
                "-place=" + placeName +
                "- errorCode=" + tpAdError.getErrorCode() + "- errorMessage=" + tpAdError.getErrorMsg());
        // Only the place name is passed on; the failed source and its error are not.
        AdManager.INSTANCE.advance(placeName);
    }
}
