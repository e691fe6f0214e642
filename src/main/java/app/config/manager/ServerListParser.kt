package app.config.manager

import app.config.NetConfig
import app.coroutine.CoroutineHelpers
import app.wifi.NetUtil
import com.ralsalia.free.net.model.VpnModel.Response
import com.ralsalia.free.net.model.VpnModel.Server
import com.ralsalia.free.ui.ServerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.random.Random

class ServerListParser(private val response: Response) {
    /**
     * Mutates and returns the same response: all servers are pinged in parallel in the given
     * scope, sorted by ping, and the final list is also copied into ServerActivity.serverCache.
     */
    suspend fun parse(scope: CoroutineScope): Response {
        // The response is cached as it came, before the pro servers are merged into it below.
        CoroutineHelpers.onIo<Unit>(VpnCacheSaver(response, null))
        // Not awaited, so the cert settings may change after parse has returned.
        scope.launch {
            response.cert_url?.let {
                NetConfig.certUrl = it
            }
            response.cert_ver?.let {
                NetConfig.certVersion = it.toInt()
            }
        }

        response.pro_servers?.forEach {
            it.isVip = true
            it.city = " ${it.city}"
        }
        // If servers is null, the pro servers are not added anywhere.
        response.pro_servers?.let {
            response.servers?.addAll(it)
        }
        val pingTask = ArrayList<Deferred<Server>>()
        // Each ping runs concurrently and is awaited in list order. compareValues ranks null pings
        // first, e.g. 80, null, 40 sorts to null, 40, 80.
        val servers = response.servers?.mapTo(pingTask) { server ->
            scope.async {
                server.ping = NetUtil.getPing(server.host)
                server
            }
        }?.map { (it.await()) }?.sortedWith { x, y -> compareValues(x.ping, y.ping) }?.toMutableList()

        scope.launch {
            VpnManager.fetchServers(servers)
        }
        val filter = ArrayList<Server>()
        servers?.forEach {
            if (NetConfig.priorityConnectionCountry.equals(it.country, true))
                filter.add(it)
        }
        // Pick a random non-VIP server of the local country within 20% of the best ping
        val ms = filter.minByOrNull { it.ping!! }?.ping ?: 200f
        val list = filter.filter { it.ping!! <= ms * 1.2 && !it.isVip }
        val server = list.randomOrNull(Random.Default)
        Timber.d("最优服务器-${server?.alisa_name}")
        response.servers = VpnManager.filterSameCity(servers, server)
        // The cache is rebuilt to mirror response.servers and stays empty when that list is null.
        if (ServerActivity.serverCache.isNotEmpty()) {
            ServerActivity.serverCache.clear()
        }
        response.servers?.let {
            ServerActivity.serverCache.addAll(it)
        }
        Timber.d("Vpn使用网络数据")
        return response
    }

}
