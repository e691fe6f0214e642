/*
 * Drives the VPN connection for the main screen. connectVpn checks for a selected server, a
 * network and the region, then builds one server entry per config of the current connection
 * strategy and hands them to VpnHelper. The view model registers itself as a VpnCore listener, and
 * onConnectStateChanged feeds states back. On a failure it reports the failed port attempts and
 * moves modeIndex to the next strategy to retry. modeIndex is the state shared by connectVpn and
 * the listener, and it returns to 0 after a success or after the last strategy fails.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.NetConfig
import app.config.api.UploadStatusService
import app.config.manager.VpnManager
import app.device.DeviceInfo
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.module.vpncore.VpnHelper
import com.ralsalia.free.R
import com.ralsalia.free.net.model.ConfigModel
import com.ralsalia.free.net.model.VpnModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber
import vpn.core.VpnCore
import vpn.core.VpnProtocol
import vpn.core.connection.state.ConnectInfo
import vpn.core.connection.state.ConnectState
import vpn.core.connection.state.ConnectStateListener
import vpn.core.server.ServerConfig

class MainViewModel : ViewModel(), KoinComponent, ConnectStateListener {

    /**
     * Assigned in init, so it is ready before any connect or stop call.
     */
    lateinit var vpnHelper: VpnHelper

    /**
     * 当前连接策略的下标
     */
    private var modeIndex = 0

    private val defaultModes = listOf(
        ConfigModel.Mode(0, 2, 10),
        ConfigModel.Mode(0, 2, 10)
    )

    private val altModes = listOf(
        ConfigModel.Mode(0, 2, 10),
        ConfigModel.Mode(0, 2, 10)
    )

    /* 记录当前选择的服务器 */
    val selectedServer = MutableLiveData<VpnModel.Server>()
    /**
     * During retries it receives no intermediate CONNECT_FAIL; one is published only after the
     * last strategy fails.
     */
    val connectStateLiveData = MutableLiveData<ConnectState>()
    /**
     * Set to true only by connectVpn when the country code is exactly "CN"; it is never set back
     * to false here.
     */
    val regionBlockedLiveData = MutableLiveData<Boolean>()

    var job: Job? = null

    init {
        vpnHelper = VpnHelper(get())
        // The listener is removed again in onCleared, so a cleared view model gets no more state
        // callbacks.
        VpnCore.getInstance().listeners.add(this)
    }

    override fun onConnectStateChanged(state: ConnectState) {
        Timber.d("当前state--$state")
        // The flag is true only while the latest state is CONNECTED; any other state clears it.
        VpnManager.initialized = state == ConnectState.CONNECTED
        if (state == ConnectState.CONNECT_FAIL) {
            // A copy is taken before clearing, because the upload reads the list later, after a
            // delay on another thread.
            val infos = VpnCore.getInstance().connectInfoList.toList()
            VpnCore.getInstance().connectInfoList.clear()
            uploadConnectStatus(infos)

            //连接失败重新尝试连接
            if (++modeIndex < NetConfig.connectionStrategies.size) {
                // This calls connectVpn again, which reads the new modeIndex. With 3 strategies,
                // failures at index 0 and 1 retry, and a failure at index 2 resets to 0 and
                // publishes CONNECT_FAIL.
                connectVpn()
            } else {
                // 所有的都连不上
                modeIndex = 0
                connectStateLiveData.value = ConnectState.CONNECT_FAIL
            }
        } else {
            connectStateLiveData.value = state
            if (state == ConnectState.CONNECTED) {
                // Resetting on success makes the next connect start again from the first strategy.
                modeIndex = 0
            }
        }
    }

    override fun onCleared() {
        VpnCore.getInstance().listeners.remove(this)
    }

    /**
     * Both lists are cleared and rebuilt on each connectVpn call for their protocol.
     */
    var openVpnServers: MutableList<ServerConfig> = ArrayList()
    var ikev2Servers: MutableList<ServerConfig> = ArrayList()

    /*
    连接服务器
     */
    fun connectVpn(): Boolean {

        // With no selected server it shows a toast and returns false without touching modeIndex.
        if (selectedServer.value == null) {
            Toast.makeText(get(), get<Context>().getString(R.string.server_not_responding), Toast.LENGTH_SHORT).show()
            return false
        }
        // 判断是否有网络
        val mConnectivityManager = get<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = mConnectivityManager.activeNetworkInfo
        // A missing or disconnected active network also stops the attempt with a toast and false.
        if (netInfo == null || !netInfo.isConnected) {
            Toast.makeText(get(), get<Context>().getString(R.string.no_network), Toast.LENGTH_SHORT).show()
            return false
        }

        if(NetConfig.countryCode == "CN"){
            regionBlockedLiveData.value = true
            Timber.d("中国地区限制使用")
            return false
        }
        // Strategy mode 1 builds OpenVPN entries and mode 2 builds IKEv2 entries.
        if (NetConfig.connectionStrategies[modeIndex].mode == 1) {
            openVpnServers.clear()
            // One ServerConfig is added for each config in the strategy, so the helper gets as
            // many entries as there are configs.
            for (mode in NetConfig.connectionStrategies[modeIndex].configs) {
                val oports = selectedServer.value?.oports?.let {
                    val tcpPorts = arrayListOf<String>()
                    val udpPorts = arrayListOf<String>()
                    // Entries are split on commas and matched by prefix, ignoring case. For
                    // "tcp:443,udp:1194,UDP:53" this gives TCP ["443"] and UDP ["1194", "53"].
                    // Entries with no prefix are dropped.
                    for (portConfig in it.split(",")) {
                        if (portConfig.startsWith("tcp:", true)) {
                            tcpPorts += portConfig.replace("tcp:","",true)
                        }
                        if (portConfig.startsWith("udp:", true)) {
                            udpPorts += portConfig.replace("udp:","",true)
                        }
                    }
                    // Config type 1 picks a random TCP port, any other type a random UDP port;
                    // with none listed the entry has no port, and its attempt fails.
                    if (mode.type == 1) tcpPorts.randomOrNull() else udpPorts.randomOrNull()
                }
                    // The fourth argument is true only for config type 2, and the fifth is always
                    // 10.
                    val server = ServerConfig(
                            selectedServer.value?.alisa_name,
                            selectedServer.value?.host,
                            oports,
                            mode.type == 2,
                            10
                    )
                    openVpnServers.add(server)
            }
            // The protocol and server list are set before connect, so the connection uses this
            // strategy's entries.
            vpnHelper.setProtocol(VpnProtocol.OpenVPN.name)
            vpnHelper.setServers(openVpnServers)
            vpnHelper.connect()
            Timber.d("openvpn连接 ")
            return true
        }
        if (NetConfig.connectionStrategies[modeIndex].mode == 2) {
            ikev2Servers.clear()
            for (mode in NetConfig.connectionStrategies[modeIndex].configs) {
                // IKEv2 entries read tports and only their udp: entries, whatever the config type.
                // For example, "tcp:500,udp:4500" always yields "4500".
                val server = ServerConfig(
                        selectedServer.value?.alisa_name,
                        selectedServer.value?.host,
                        selectedServer.value?.tports?.let {
                            val udpPorts = arrayListOf<String>()
                            for (portConfig in it.split(",")) {
                                if (portConfig.startsWith("udp:", true)) {
                                    udpPorts += portConfig.replace("udp:","",true)
                                }
                            }
                            // No port if tports holds no udp: entry; that attempt then fails.
                            udpPorts.randomOrNull()
                        }
                )
                ikev2Servers.add(server)
            }
            vpnHelper.setProtocol(VpnProtocol.IKEV2.name)
            vpnHelper.setServers(ikev2Servers)
            vpnHelper.connect()
            Timber.d("ikev2连接")
            return true
        }
        return true
    }


    /**
     * Does nothing when the helper reports it is not running.
     */
    fun stopVpn() {
        if (vpnHelper.isRunning()) {
            vpnHelper.disconnect()
        }
    }

    /**
     * 上报服务器使用记录
     */
    fun uploadConnectStatus(infos: List<ConnectInfo>?) {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared,
        // and MainExceptionHandler logs any exception.
        viewModelScope.launch(MainExceptionHandler(CoroutineExceptionHandler)) {
            withContext(Dispatchers.IO) {
                // The report is built after this wait, so server fields come from selectedServer
                // as it is then, not as it was at the failure.
                delay(3000)
                val uploadStatusService = get<UploadStatusService>()
                val current = JsonObject()
                val serverInfo = JsonObject()
                val portsInfo = JsonArray()
                with(current) {
                    addProperty("country", DeviceInfo.getCountry(get()))
                    addProperty("ver", DeviceInfo.getVersionCode(get()))
                    addProperty("plmn", DeviceInfo.getNetworkOperator(get()))
                    addProperty("sdk", Build.VERSION.SDK_INT)
                    addProperty("simCountryIos", DeviceInfo.getSimCountryIso2(get()))
                    addProperty("lang", DeviceInfo.getLanguage(get()))
                    addProperty("aid", DeviceInfo.getAndroidId(get()))
                    addProperty("pkg", get<Context>().packageName)
                    addProperty("ip", NetConfig.publicIp)
                }
                with(serverInfo) {
                    addProperty("auto", 0)
                    // With no selected server the ping falls back to 1000 and the text fields fall
                    // back to empty strings.
                    addProperty("pingTime", selectedServer.value?.ping ?: 1000)
                    addProperty("serverIp", selectedServer.value?.host ?: "")
                    addProperty("serverCountry", selectedServer.value?.country ?: "")
                    addProperty("serverAlias", selectedServer.value?.alisa_name ?: "")
                }
                // A null list still sends an empty portsInfo array.
                if (infos != null) {
                    for (info in infos) {
                        val portInfo = JsonObject().apply {
                            addProperty("port", info.port)
                            // Status is 1 for an attempt that did not fail and 0 for one that did.
                            // Type is 1 for TCP and 2 otherwise.
                            addProperty("status", if (info.connectFail.not()) 1 else 0)
                            addProperty("times", info.times)
                            addProperty("type", if (info.isTcp) 1 else 2)
                        }
                        portsInfo.add(portInfo)
                    }
                }
                serverInfo.add("portsInfo", portsInfo)
                current.add("currentServer", serverInfo)
                // The body nests currentServer, with its portsInfo array, inside the device
                // fields.
                uploadStatusService.reportServerUsage(current)
            }
        }
    }
}
