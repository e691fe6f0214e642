/*
 * Robolectric tests of AdManager, with TradPlusSdk set up in each test. applyConfig copies the
 * remote config into NetConfig and loads an ad for each enabled place. showAd lays the loaded ad
 * over the activity until its close view is clicked. Idling the main looper lets the posted loads
 * and callbacks run before the checks.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import app.config.NetConfig
import com.ralsalia.free.R
import com.ralsalia.free.net.model.ConfigModel
import com.tradplus.ads.open.TradPlusSdk
import com.tradplus.ads.open.nativead.TPNative
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppTest

class AdManagerTest : AppTest() {
    @Before
    fun setUp() {
        // Each test starts with no empty placements and no cached ads, because both are static
        // state that would outlive a test.
        TradPlusSdk.initSdk(RuntimeEnvironment.getApplication(), "app")
        TradPlusSdk.emptyPlacements.clear()
        AdManager.adCache.clear()
    }

    @Test
    fun configFillsNetConfigAndEachPlaceLoadsThroughItsWaterfall() {
        // report-high yields no ad, so the check on report expects the place to settle on
        // report-low.
        TradPlusSdk.emptyPlacements += "report-high"
        AdManager.applyConfig(config(
            ConfigModel.AdCfgs(true, mutableListOf(ConfigModel.AdSource("start-1", 1, "tp_nav")), "start"),
            ConfigModel.AdCfgs(true, mutableListOf(ConfigModel.AdSource("report-low", 1, "tp_nav"), ConfigModel.AdSource("report-high", 9, "tp_nav")), "report"),
            ConfigModel.AdCfgs(false, mutableListOf(ConfigModel.AdSource("finish-1", 1, "tp_nav")), "finish")))
        // Runs the loads posted to the main thread so that the cache is filled before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // These values come from the fixed fields in config().
        assertEquals(2, NetConfig.connectionStrategies[0].mode)
        assertEquals("DE", NetConfig.priorityConnectionCountry)
        assertEquals(5, NetConfig.startTime)
        assertEquals(1.5f, NetConfig.shelterShowDelay)
        assertEquals("start-1", AdManager.adCache["start"]?.placeId)
        assertEquals("report-low", AdManager.adCache["report"]?.placeId)
        // The finish place is disabled (first field false), so nothing is loaded for it.
        assertNull(AdManager.adCache["finish"])
    }

    @Test
    fun showingAPlaceOverlaysItsAdUntilClosedAndLoadsTheNext() {
        AdManager.applyConfig(config(ConfigModel.AdCfgs(true, mutableListOf(ConfigModel.AdSource("start-1", 1, "tp_nav")), "start")))
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var closed = false

        val ad = AdManager.showAd("start", activity) { closed = true }

        assertTrue(ad is TPNative)
        // The overlay puts a close view into the window's decor view.
        val close = (activity.window.decorView as ViewGroup).findViewById<android.view.View>(R.id.adClose)
        assertNotNull(close)
        close!!.performClick()
        assertTrue(closed)
        // Clicking close runs the callback and removes the overlay.
        assertNull((activity.window.decorView as ViewGroup).findViewById<android.view.View>(R.id.adClose))
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the start place holds a freshly loaded ad again.
        assertNotNull(AdManager.adCache["start"])
        // A place that has no config shows nothing and returns null.
        assertNull(AdManager.showAd("finish", activity))
    }

    /**
     * Builds a full Config in which only adCfgs varies; the first test reads the other values back
     * from NetConfig.
     */
    private fun config(vararg places: ConfigModel.AdCfgs) = ConfigModel.Config(
        adCfgs = places.toMutableList(),
        connectionStrategy = listOf(ConfigModel.ConnectionStrategy(2, listOf(ConfigModel.Mode(0, 2, 10)))),
        switchExtraAd = false, priorityConnectionCountry = "DE", startTime = 5,
        updateConfiguration = ConfigModel.UpdateConfiguration(1, false, "t", "m", "com.ralsalia.free"),
        vgfName = "", reportNavAbove = false, clickAfterAd = true, rateLayoutPadding = 40, successCacheTime = 10,
        subShowTimes = 3, shelterShowDelay = 1.5f, fbCloseBtnSize = 30, vungleCloseBtnSize = 30)
}
