/*
 * Gives WifiController's WifiManager three scan results and checks that the list screen shows one
 * row per SSID, strongest first. For a repeated name the row carries the strongest level: "Cafe"
 * at -80 and at -60 becomes one row at -60, placed after "Home" at -40. Tapping the open network
 * registers a WifiNetworkCallback. Two state broadcasts then finish the screen with a success
 * toast and start the home screen. Tapping the secured network opens a popup; entering a password
 * and tapping connect registers a second callback and closes the popup.
 */
package com.ralsalia.free.wifi

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.PopupWindow
import app.wifi.WifiController
import app.wifi.WifiNetworkCallback
import com.ralsalia.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowToast
import testing.AppTest
import testing.Host

class WifiListTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val host = Host(app)

    private fun openList(): WifiListActivity {
        val list = Robolectric.buildActivity(WifiListActivity::class.java).setup().get()
        assertTrue(host.waitFor { list.binding.layoutScanResult.visibility == View.VISIBLE })
        return list
    }

    private fun row(list: WifiListActivity, ssid: String): View {
        val view = list.binding.recyclerView
        // The RecyclerView is measured and laid out at 1080x4000 so it creates holders for its
        // rows; without this the holder lookup gives null and the !! throws.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
        // A missing SSID gives index -1, for which no holder exists, so the !! throws.
        return view.findViewHolderForAdapterPosition(list.adapter.data.indexOfFirst { it.SSID == ssid })!!.itemView
    }

    /**
     * The state passed as the last argument is always CONNECTING; only the detailed state changes
     * between calls.
     */
    private fun connectedTo(state: NetworkInfo.DetailedState) = app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        .putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(state, 1, 0, true, NetworkInfo.State.CONNECTING)))

    /**
     * The list is read again on each call and kept to WifiNetworkCallback, so other callbacks are
     * not counted; it holds 1 after the first tap and 2 after the second.
     */
    private fun callbacks() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.filterIsInstance<WifiNetworkCallback>()

    @Test
    fun scanListsStrongestFirstOnceEachThenConnectsOpenAndSecuredNetworks() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED))
        // The scan results are set before the list opens, so the list's first read of them finds
        // all three.
        shadowOf(WifiController.wifiManager).setScanResults(listOf(
            ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:01", "[ESS]", -80, 2412),
            ShadowScanResult.newInstance("Home", "00:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -40, 2437),
            ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:03", "[ESS]", -60, 2462)))
        val list = openList()
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true))
        // The size of 2 is the count after duplicate names are merged, so reaching it shows the
        // merge happened.
        assertTrue(host.waitFor { list.adapter.data.size == 2 })
        assertEquals(listOf("Home" to -40, "Cafe" to -60), list.adapter.data.map { it.SSID to it.level })

        row(list, "Cafe").performClick()
        assertEquals(1, callbacks().size)
        // The network passes through OBTAINING_IPADDR before CONNECTED, and only then does the
        // screen finish.
        connectedTo(NetworkInfo.DetailedState.OBTAINING_IPADDR)
        connectedTo(NetworkInfo.DetailedState.CONNECTED)
        assertTrue(host.waitFor { list.isFinishing })
        assertEquals(app.getString(R.string.wifi_connect_succeed), ShadowToast.getTextOfLatestToast())
        assertEquals(WifiHomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // A new list is opened because the first has finished.
        val second = openList()
        row(second, "Home").performClick()
        val popup: PopupWindow = shadowOf(app).latestPopupWindow
        popup.contentView.findViewById<android.widget.EditText>(R.id.et_input)!!.setText("home-password")
        popup.contentView.findViewById<View>(R.id.tv_connect)!!.performClick()
        assertEquals(2, callbacks().size)
        assertTrue(!popup.isShowing)
    }
}
