package app.ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.config.NetConfig
import com.ralsalia.free.R
import com.ralsalia.free.net.model.ConfigModel
import com.tradplus.ads.open.nativead.TPNative
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

/**
 * Takes the fetched config into NetConfig, loads the ads of each place through its waterfall of
 * sources, keeps one loaded ad per place and shows it.
 */
object AdManager : KoinComponent {
    /**
     * One loaded ad as held in adCache. The ad is kept as Any, so the cache can hold any source
     * type; callers check the type before use.
     */
    data class AdEntry(val ad: Any, val type: String, val placeId: String, val weight: Int, val loadTime: Long)

    /**
     * Keyed by place and holds at most one loaded ad per place. JvmField exposes it to Java as a
     * plain static field.
     */
    @JvmField
    val adCache: MutableMap<String, AdEntry> = java.util.concurrent.ConcurrentHashMap()
    private val waterfalls = mutableMapOf<String, List<ConfigModel.AdSource>>()
    private val positions = mutableMapOf<String, Int>()

    /**
     * A null config changes nothing. The optional fields overwrite NetConfig only when present, so
     * a config that omits them keeps the earlier values. The fields above them are copied as they
     * come, nulls included.
     */
    fun applyConfig(config: ConfigModel.Config?) {
        config ?: return
        NetConfig.connectionStrategies = config.connectionStrategy
        NetConfig.configPullInterval = config.configPullInterval
        NetConfig.connectDurationMinutes = config.limitConnectedDate
        NetConfig.updateConfig = config.updateConfiguration
        NetConfig.priorityConnectionCountry = config.priorityConnectionCountry
        NetConfig.startTime = config.startTime
        NetConfig.reportNavAbove = config.reportNavAbove
        config.clickAfterAd?.let { NetConfig.clickAfterAd = it }
        config.rateLayoutPadding?.let { NetConfig.rateLayoutPadding = it }
        config.subShowTimes?.let { NetConfig.subShowMaxTimes = it }
        config.shelterShowDelay?.let { NetConfig.shelterShowDelay = it }
        config.fbCloseBtnSize?.let { NetConfig.fbCloseBtnSize = it }
        config.vungleCloseBtnSize?.let { NetConfig.vungleCloseBtnSize = it }
        for (place in config.adCfgs) {
            val sources = place.adSource
            // A switched-off place, or one with no sources, loses its waterfall, so later loads
            // for it stop. An ad it already holds stays in adCache.
            if (!place.adSwitch || sources.isNullOrEmpty()) {
                waterfalls.remove(place.adPlace)
                continue
            }
            // Highest weight first, so position 0 is the heaviest source. Equal weights keep their
            // config order, because the sort is stable.
            waterfalls[place.adPlace] = sources.sortedByDescending { it.weight }
            // A place that already holds an ad keeps its position and is not reloaded. Otherwise
            // its waterfall restarts from the top.
            if (!adCache.containsKey(place.adPlace)) {
                positions[place.adPlace] = 0
                load(place.adPlace)
            }
        }
    }

    /** The place's next source, after the current one failed. */
    fun advance(place: String) {
        // Past the last source, load finds nothing and stops. The place then stays empty until
        // applyConfig or showAd starts it over.
        positions[place] = (positions[place] ?: 0) + 1
        load(place)
    }

    /**
     * Takes the place's loaded ad out of the cache and loads the next one. The "report" ad is
     * returned for its screen to show; any other place's ad is shown over the activity until the
     * user closes it, then onClosed runs.
     */
    @JvmOverloads
    fun showAd(place: String, activity: Activity, onClosed: (() -> Unit)? = null): Any? {
        // With no loaded ad this returns null and nothing is reloaded.
        val entry = adCache.remove(place) ?: return null
        // The replacement starts again from the heaviest source.
        positions[place] = 0
        load(place)
        val ad = entry.ad
        // Only a native ad gets the overlay. The report ad and any other type are handed back
        // unshown.
        if (place != "report" && ad is TPNative) {
            val overlay = FrameLayout(activity)
            overlay.setBackgroundResource(R.color.shelter_bg)
            // Clickable, so touches don't reach the activity beneath the overlay.
            overlay.isClickable = true
            ad.showAd(overlay, AdShowListener(true) {
                (overlay.parent as? ViewGroup)?.removeView(overlay)
                onClosed?.invoke()
            }, place)
            (activity.window.decorView as ViewGroup).addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return ad
    }

    private fun load(place: String) {
        // Nothing loads when the place has no waterfall or its position is past the end.
        val source = waterfalls[place]?.getOrNull(positions[place] ?: 0) ?: return
        Timber.d("load ad place=$place id=${source.placeId}")
        if (source.type == "tp_nav") {
            val nativeAd = TPNative(get(), source.placeId)
            nativeAd.setAdListener(TpNativeAdListener(place, source, nativeAd))
            nativeAd.loadAd()
        } else {
            // Any type other than tp_nav is skipped. The recursion ends when the position runs
            // past the waterfall.
            advance(place)
        }
    }
}
