/*
 * Stores a loaded Google Mobile Ads native ad in the shared AdManager.adCache under its place
 * name. It then posts that place name on the default EventBus so subscribers know the place has a
 * new ad.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import org.greenrobot.eventbus.EventBus;
import com.ralsalia.free.net.model.ConfigModel;

public final class AdItem implements NativeAd.OnNativeAdLoadedListener {

    public final String placeName;
    public final ConfigModel.AdSource adSource;

    public AdItem(String placeName, ConfigModel.AdSource adSource) {
        this.placeName = placeName;
        this.adSource = adSource;
    }

    /** Keeps the loaded ad as the place's ad and tells the place's listeners. */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The entry holds the ad, the fixed type tag adm_nav, the source's place id and weight,
        // and the load time in epoch milliseconds.
        AdManager.adCache.put(placeName, new AdManager.AdEntry(nativeAd, "adm_nav", adSource.getPlaceId(), adSource.getWeight(), System.currentTimeMillis()));
        EventBus.getDefault().post(placeName);
    }

}
