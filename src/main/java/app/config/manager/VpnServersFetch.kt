/*
 * Fetches the VPN server list with device parameters and parses it on the IO dispatcher.
 */
package app.config.manager

import android.content.Context
import app.config.api.VpnServerService
import app.device.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun getServersFromNet() = try {
    val service = VpnManager.getKoin().get<VpnServerService>()
    val params = DeviceInfo.buildParams(VpnManager.getKoin().get<Context>())
    val response = service.fetchVpnList(params)
    // A non-200 status, a null or empty server list, or any exception falls back to
    // VpnManager.parseLocalVps.
    if (response.status == 200 && !response.servers.isNullOrEmpty()) {
        withContext(Dispatchers.IO) { ServerListParser(response).parse(this) }
    } else {
        VpnManager.parseLocalVps()
    }
} catch (e: Exception) {
    Timber.e(e)
    VpnManager.parseLocalVps()
}
