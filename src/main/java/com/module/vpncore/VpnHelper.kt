/*
 * Drives the VPN SDK from the app. setProtocol and setServers store values that connect() reads at
 * call time, so they must be called first. connect() builds a controller from the protocol's
 * plugin in VpnCore.plugins and starts it inside VpnStatusService. That service is reached by
 * binding: withService runs the start at once if the service is already bound. Otherwise it keeps
 * the start in pending until onServiceConnected hands over the service.
 */
package com.module.vpncore

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import vpn.core.VpnCore
import vpn.core.VpnProtocol
import vpn.core.api.VpnController
import vpn.core.server.ServerConfig

/**
 * The app's way into the VPN SDK: connects to the servers with the chosen protocol's plugin,
 * whose controller runs inside VpnStatusService.
 */
class VpnHelper(private val context: Context) {
    private var protocol = VpnProtocol.OpenVPN.name
    private var servers: List<ServerConfig> = emptyList()
    private var controller: VpnController? = null
    private var statusService: VpnStatusService? = null
    private var pending: ((VpnStatusService) -> Unit)? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val service = (binder as VpnStatusService.LocalBinder).service
            statusService = service
            pending?.invoke(service)
            pending = null
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            statusService = null
        }
    }

    fun setProtocol(protocol: String) {
        this.protocol = protocol
    }

    fun setServers(servers: List<ServerConfig>) {
        // Copies the list, so later changes to the caller's list do not alter what connect()
        // sends.
        this.servers = ArrayList(servers)
    }

    /** Drops the previous connection's controller, then starts a new one for the servers. */
    fun connect() {
        controller?.unbind()
        // getValue throws when no plugin is registered under the lowercased name; for example,
        // "OpenVPN" is looked up as "openvpn".
        val next = VpnCore.plugins.getValue(protocol.lowercase()).createVpnController()
        controller = next
        VpnCore.getInstance().servers = servers
        val servers = servers
        withService { service ->
            next.bind(service)
            next.setServers(servers)
            next.start()
        }
    }

    fun isRunning(): Boolean = controller?.isActive() == true

    fun disconnect() {
        controller?.stop()
    }

    private fun withService(action: (VpnStatusService) -> Unit) {
        val service = statusService
        if (service != null) {
            action(service)
            return
        }
        // Only one pending action is kept: a second connect before the bind completes replaces the
        // first.
        pending = action
        context.bindService(Intent(context, VpnStatusService::class.java), connection, Context.BIND_AUTO_CREATE)
    }
}
