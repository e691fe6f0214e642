package app.config.manager

import app.config.NetConfig
import app.util.NetHelpers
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
    suspend fun parse(scope: CoroutineScope): Response {
        // Runs concurrently with the pinging below; parse does not wait for the cache save or the
        // config updates.
        scope.launch {
            withContext(Dispatchers.IO) {
                VpnCacheSaver(response)
            }
            response.cert_url?.let {
                NetConfig.userToken = it
            }
            response.cert_ver?.let {
                NetConfig.logLevel = it.toInt()
            }
        }

        // Pro servers are flagged VIP and their city gets a leading space before being merged into
        // the main list.
        response.pro_servers?.forEach {
            it.vip = true
            it.city = " ${it.city}"
        }
        response.pro_servers?.let {
            response.servers?.addAll(it)
        }
        val pingTask = ArrayList<Deferred<Server>>()
        // Every host is pinged in parallel; awaiting all then sorting puts the lowest ping first.
        val servers = response.servers?.mapTo(pingTask) { server ->
            scope.async {
                server.ping = NetHelpers.ping(server.host, false)
                server
            }
        }?.map { (it.await()) }?.sortedWith { x, y -> compareValues(x.ping, y.ping) }?.toMutableList()

        scope.launch {
            VpnManager.fetchServers(servers)
        }
        val filter = ArrayList<Server>()
        servers?.forEach {
            if (NetConfig.countryCode.equals(it.country, true))
                filter.add(it)
        }
        // Pick a random non-VIP server of the local country within 20% of the best ping
        val ms = filter.minByOrNull { it.ping!! }?.ping ?: 200f
        // Tolerance example: best ping 50 admits non-VIP servers up to 60.
        val list = filter.filter { it.ping!! <= ms * 1.2 && !it.vip }
        val server = list.randomOrNull(Random.Default)
        Timber.d("最优服务器-${server?.alisa_name}")
        response.servers = VpnManager.pickServers(servers, server)
        // Replaces the shared cache with the picked list.
        if (ServerActivity.cacheServers.isNotEmpty()) {
            ServerActivity.cacheServers.clear()
        }
        response.servers?.let {
            ServerActivity.cacheServers.addAll(it)
        }
        Timber.d("Vpn使用网络数据")
        return response
    }

}
