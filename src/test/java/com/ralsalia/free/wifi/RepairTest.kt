/*
 * Drives the repair screen with a server passed in the "current_server" extra, and waits up to 30
 * s for the result text to show before checking. One test gives the shadow ConnectivityManager a
 * connected, active Wi-Fi network and expects all three check flags, 0% loss and a latency other
 * than the 1000ms text. It then follows the tap through the server dialog to a result of 1000
 * carrying the same server back. The other test clears every network and records
 * WifiSettingsOpenedEvent on the default EventBus. It expects the fix-it tap to start the Wi-Fi
 * settings action for result with request code 1001.
 */
package com.ralsalia.free.wifi

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import app.dialog.ServerSelectDialog
import app.event.WifiSettingsOpenedEvent
import com.ralsalia.free.R
import com.ralsalia.free.net.model.VpnModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import testing.AppTest
import testing.Host

class RepairTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Creating the Host first binds the app's VPN services and marks VPN setup as already allowed,
     * before any activity starts.
     */
    private val host = Host(app)
    private val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
    private val events = mutableListOf<WifiSettingsOpenedEvent>()
    private val server = VpnModel.Server("us-dallas", "US", 0.2f, "Dallas", "", "United States", "127.0.0.1", "", "tcp:443", "udp:500", 0, 10f)

    @Subscribe
    fun onSettingsOpened(event: WifiSettingsOpenedEvent) {
        events += event
    }

    @After
    fun unsubscribe() = EventBus.getDefault().unregister(this)

    private fun repair(): RepairActivity {
        val repair = Robolectric.buildActivity(RepairActivity::class.java, Intent(app, RepairActivity::class.java).putExtra("current_server", server)).setup().get()
        // waitFor returns false at the timeout, so the assert fails the test instead of handing
        // back a screen whose checks have not finished.
        assertTrue(host.waitFor(30_000) { repair.binding.tvResult.visibility == View.VISIBLE })
        return repair
    }

    @Test
    fun everyCheckPassingEndsInTheServerDialogAndTheServerAsResult() {
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        // The network is both added under id 7 and set as the active network info, so both the
        // network list and the active-network query see Wi-Fi.
        connectivity.addNetwork(ShadowNetwork.newInstance(7), wifi)
        connectivity.setActiveNetworkInfo(wifi)
        val repair = repair()
        assertTrue(repair.netOk && repair.firewallOk && repair.nodesOk)
        // The device's ping measures the stand-in server on this machine.
        assertEquals(app.getString(R.string.packet_loss) + " 0%", repair.binding.netLoss.text.toString())
        // Only the exact text ending in 1000ms is ruled out; any other latency value passes.
        assertTrue(repair.binding.netLatency.text.toString() != app.getString(R.string.latency) + " 1000ms")

        repair.binding.tvResult.performClick()
        // The cast fails if the dialog shown last is of any other class.
        val dialog = ShadowDialog.getLatestDialog() as ServerSelectDialog
        dialog.binding.tvOk.performClick()

        assertTrue(repair.isFinishing)
        assertEquals(1000, shadowOf(repair).resultCode)
        assertEquals("us-dallas", (shadowOf(repair).resultIntent.getSerializableExtra("select_server") as VpnModel.Server).alisa_name)
    }

    @Test
    fun aNetworkThatIsDownShowsTheFailureAndOpensTheWifiSettings() {
        EventBus.getDefault().register(this)
        connectivity.setActiveNetworkInfo(null)
        // Clearing both the active info and the network list leaves no network for either query to
        // report.
        connectivity.clearAllNetworks()
        val settings = Intent("android.settings.WIFI_SETTINGS")
        // Registers a resolvable activity for the Wi-Fi settings action, since Robolectric's
        // package manager knows none by default.
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "WifiSettings" } })
        val repair = repair()
        assertEquals(app.getString(R.string.fix_it), repair.binding.tvResult.text.toString())
        assertTrue(repair.binding.netType.text.endsWith(app.getString(R.string.no_network)))

        repair.binding.tvResult.performClick()
        // Takes the activity started for result by the tap; its intent and request code are
        // checked next.
        val opened = shadowOf(repair).nextStartedActivityForResult
        assertEquals("android.settings.WIFI_SETTINGS", opened.intent.action)
        assertEquals(1001, opened.requestCode)
        // The subscriber saw exactly one event from the single tap.
        assertEquals(1, events.size)
    }
}
