/*
 * Takes the Wi-Fi home screen through a Wi-Fi disabled broadcast and then an enabled one. A
 * connected network state follows, and the checks it starts lead into the report screen and from
 * there to the Wi-Fi list. Every broadcast goes through the application context. Host.waitFor runs
 * the main looper, so the receivers and any delayed steps get to run. Location permissions are
 * granted before the activity is built.
 */
package com.ralsalia.free.wifi

import android.Manifest
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import com.ralsalia.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import testing.AppTest
import testing.Host

class WifiHomeCheckTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun wifiOffShowsTheOffPanelThenAConnectedCheckReportsTheFailedCheck() {
        val host = Host(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Robolectric.buildActivity(WifiHomeActivity::class.java).setup().get()

        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED))
        // A condition that never holds makes waitFor just run the main thread for 200 ms, so the
        // broadcast is delivered and the panels update; the false it returns is ignored.
        host.waitFor(200) { false }
        assertEquals(View.VISIBLE, home.binding.layoutUnopened.visibility)
        assertEquals(View.GONE, home.binding.layoutUnconnected.visibility)

        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED))
        // Network type 1 is ConnectivityManager.TYPE_WIFI.
        val connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED)
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected))
        assertTrue(host.waitFor { home.binding.layoutConnected.visibility == View.VISIBLE })
        // The checks take the place of the hidden off panel, so that the last check stays on the screen.
        assertEquals(home.binding.layoutUnopened.top, home.binding.layoutConnected.top)

        // Google answers; the device has no connected Wi-Fi network, so that check fails.
        assertTrue(host.waitFor(15_000) { shadowOf(app).peekNextStartedActivity() != null })
        // next asserts that the activity started last is WifiReportActivity and builds it from
        // that same intent, extras included.
        val report = host.next(WifiReportActivity::class.java)
        assertTrue(home.isFinishing)
        // Of the three extras only "net" is set, to the internet access string; "dns" and "wifi"
        // are absent.
        assertNull(report.intent.getStringExtra("dns"))
        assertEquals(app.getString(R.string.internet_access), report.intent.getStringExtra("net"))
        assertNull(report.intent.getStringExtra("wifi"))
        assertTrue(report.binding.tvResult.text.contains(app.getString(R.string.internet_access)))

        report.binding.tvNearby.performClick()
        // If the tap started nothing, nextStartedActivity is null and the className compared is
        // null, so the assert fails.
        assertEquals(WifiListActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
