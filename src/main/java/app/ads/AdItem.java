package app.ads;

import com.ralsalia.free.net.model.ConfigModel;

/**
 * Pairs a placement name with the ad source configured for it.
 */
public final class AdItem implements n.f.b.d.a.y.b.c {

    public final String placeName;
    public final ConfigModel.AdSource adSource;

    public AdItem(String placeName, ConfigModel.AdSource adSource) {
        this.placeName = placeName;
        this.adSource = adSource;
    }

}
