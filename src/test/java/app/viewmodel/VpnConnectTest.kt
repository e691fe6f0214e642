/*
 * Robolectric tests run MainViewModel's connect and disconnect against the test API data,
 * recording every ConnectState the view model publishes. setUp waits for the start-up server list
 * and a certificate URL, takes the view model from Koin, runs InitCredentialJob and starts
 * recording. clearViewModel stops the VPN and empties the static listener lists and connection
 * info. Tests pick a server parsed from the API's JSON and call connectVpn. They then poll through
 * host.waitFor for the state, the service's allowed apps, the notification and the reports
 * uploaded to client/useserver.
 */
package app.viewmodel

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import androidx.core.app.NotificationCompat
import app.config.NetConfig
import app.config.manager.VpnManager
import app.vpn.bridge.VpnConnection
import app.vpn.openvpn.core.VpnEvents
import com.module.openvpn.core.OpenVPNService
import com.module.vpncore.VpnStatusService
import com.ralsalia.free.R
import com.ralsalia.free.net.model.VpnModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.ApiTest
import testing.Host
import vpn.core.VpnCore
import vpn.core.connection.state.ConnectState

class VpnConnectTest : ApiTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: Host
    private lateinit var vm: MainViewModel
    /**
     * Receives every value the LiveData emits, repeats included, which is why tests compare
     * distinct values or only the last one.
     */
    private val states = mutableListOf<ConnectState>()

    @Before
    fun setUp() {
        host = Host(app)
        // Connecting needs both the server list and a certificate URL, so the test fails early
        // here if start-up never delivers them.
        assertTrue("the start-up server list", host.waitFor { VpnManager.serverSubject.value != null && NetConfig.certUrl.isNotEmpty() })
        vm = GlobalContext.get().get()
        // runBlocking finishes the credential job before any test calls connectVpn.
        runBlocking { InitCredentialJob(vm).execute() }
        // observeForever needs no lifecycle owner, so states are recorded even though no Activity
        // is running.
        vm.connectStateLiveData.observeForever { states += it }
    }

    /** The next test starts as a new process would: nothing connected, no listeners left. */
    @After
    fun clearViewModel() {
        vm.stopVpn()
        // The two listener lists are private static fields of VpnEvents, reached by reflection and
        // cleared through a MutableList cast. A renamed field would make getDeclaredField throw in
        // every teardown.
        for (listeners in listOf("stateListeners", "byteCountListeners")) {
            (VpnEvents::class.java.getDeclaredField(listeners).apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        }
        VpnCore.getInstance().listeners.clear()
        VpnCore.getInstance().connectInfoList.clear()
        // Restores the two settings that tests change: the duration limit set to 0 and the country
        // set to CN.
        NetConfig.connectDurationMinutes = 180
        NetConfig.countryCode = "US"
    }

    /**
     * Parses each server entry in the API data with the app's Gson from Koin and keeps the first
     * whose alisa_name matches. An unknown alias throws NoSuchElementException.
     */
    private fun server(alias: String): VpnModel.Server = api.data.getAsJsonObject("servers").getAsJsonArray("servers")
        .map { GlobalContext.get().get<com.google.gson.Gson>().fromJson(it, VpnModel.Server::class.java) }
        .first { it.alisa_name == alias }

    @Test
    fun connectsThroughTheStandInShowsItInTheNotificationAndDisconnects() {
        vm.selectedServer.value = server("us-dallas")
        // commit writes the allow list synchronously, so it is stored before connectVpn reads it;
        // the service's allowedApplications must later equal this set.
        app.getSharedPreferences("app_filter", Context.MODE_PRIVATE).edit().putStringSet("allow_apps", setOf("com.example.mail")).commit()

        assertTrue(vm.connectVpn())
        assertTrue(host.waitFor { states.lastOrNull() == ConnectState.CONNECTED })

        // distinct collapses repeated emissions, so the states must run exactly CONNECTING then
        // CONNECTED, with no other state between them.
        assertEquals(listOf(ConnectState.CONNECTING, ConnectState.CONNECTED), states.distinct())
        assertTrue(VpnManager.initialized)
        assertEquals(setOf("com.example.mail"), host.service(OpenVPNService::class.java).allowedApplications)
        assertTrue(host.waitFor { notificationTitle() == app.getString(R.string.vpn_connected) })

        vm.stopVpn()
        // last() is used because at least two states are already recorded here.
        assertTrue(host.waitFor { states.last() == ConnectState.NOT_CONNECTED })
        assertFalse(VpnManager.initialized)
        assertTrue(host.waitFor { notificationText() == app.getString(R.string.vpn_not_connected) })

        // A controller may be unbound more than once.
        VpnConnection().apply { bind(host.service(VpnStatusService::class.java)); unbind(); unbind() }
    }

    @Test
    fun closedPortsTryEveryStrategyThenFailAndReportTheAttempts() {
        vm.selectedServer.value = server("gb-london")

        // The return value is not checked here; the test only follows the failure and its reports.
        vm.connectVpn()
        assertTrue(host.waitFor { states.lastOrNull() == ConnectState.CONNECT_FAIL })
        // The two reports are awaited apart from the state, with a longer 10 000 ms limit.
        assertTrue(host.waitFor(10_000) { api.uploadsTo("client/useserver").size == 2 })

        val servers = api.uploadsTo("client/useserver").map { it.getAsJsonObject("currentServer") }
        assertEquals(listOf("gb-london", "gb-london"), servers.map { it["serverAlias"].asString })
        // OpenVPN tried a TCP and a UDP port, then IKEv2 one UDP port, all failed.
        assertEquals(setOf(2, 1), servers.map { it.getAsJsonArray("portsInfo").size() }.toSet())
        // With portsInfo sizes of 2 and 1 there are three port entries in all, and each must carry
        // status 0.
        assertTrue(servers.flatMap { it.getAsJsonArray("portsInfo") }.all { it.asJsonObject["status"].asInt == 0 })
    }

    @Test
    fun portsMissingForAConfigsTypeFailOverToTheNextStrategy() {
        // substringAfter keeps what follows the first comma, or the whole string when there is
        // none, so a multi-entry oports loses its first entry. tports is emptied. connectVpn still
        // returns true, but the attempt ends in CONNECT_FAIL.
        vm.selectedServer.value = server("gb-london").apply { oports = oports.substringAfter(","); tports = "" }

        assertTrue(vm.connectVpn())
        assertTrue(host.waitFor { states.lastOrNull() == ConnectState.CONNECT_FAIL })
    }

    @Test
    fun theConnectDurationLimitDisconnects() {
        vm.selectedServer.value = server("us-dallas")
        vm.connectVpn()
        assertTrue(host.waitFor { states.lastOrNull() == ConnectState.CONNECTED })

        // A limit of 0 minutes is already exceeded, so running the job once directly must end the
        // connection.
        NetConfig.connectDurationMinutes = 0
        runBlocking { LimitConnectDurationJob(vm).run() }

        assertTrue(host.waitFor { states.last() == ConnectState.NOT_CONNECTED })
    }

    @Test
    fun noServerNoNetworkAndChinaEachStopConnecting() {
        // No server is selected yet, so connectVpn refuses.
        assertFalse(vm.connectVpn())

        vm.selectedServer.value = server("us-dallas")
        NetConfig.countryCode = "CN"
        // A CN country code refuses the connection and sets regionBlockedLiveData to true.
        assertFalse(vm.connectVpn())
        assertEquals(true, vm.regionBlockedLiveData.value)

        NetConfig.countryCode = "US"
        // With no active network the connection is refused too. The empty states list proves that
        // none of the three refusals emitted even CONNECTING.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertFalse(vm.connectVpn())
        assertTrue(states.isEmpty())
    }

    /**
     * Returns the notification posted under VpnStatusService.NOTIFICATION_ID, or null before it
     * exists. The title and text helpers use safe calls and yield null until it is posted.
     */
    private fun notification() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(VpnStatusService.NOTIFICATION_ID)

    private fun notificationTitle() = notification()?.extras?.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString()

    private fun notificationText() = notification()?.extras?.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString()
}
