/*
 * Builds the VPN server list that the app offers, picks a preferred server and publishes it.
 * parseLocalVps takes a cached response or else decrypts and parses a bundled asset, merges pro
 * servers into the main list, pings every host concurrently and sorts by latency. It then chooses
 * a random low-latency server in a priority country, and filterSameCity keeps one server per city
 * and posts the selection to serverSubject. The final list replaces ServerActivity.serverCache.
 */
package app.config.manager

import android.content.Context
import app.config.NetConfig
import app.config.api.VpnServerService
import app.device.DeviceInfo
import app.coroutine.CoroutineHelpers
import app.wifi.NetUtil
import androidx.lifecycle.MutableLiveData
import com.crypt.CryptUtils
import com.google.gson.Gson
import com.ralsalia.free.net.model.VpnModel
import com.ralsalia.free.ui.ServerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

object VpnManager : KoinComponent {
    @JvmField
    var initialized = false
    /**
     * Written with postValue, so observers receive the selection on the main thread even though
     * parseLocalVps runs on the IO dispatcher.
     */
    val serverSubject = MutableLiveData<VpnModel.Server> ()

    private class PingComparator : Comparator<VpnModel.Server> {
        override fun compare(o1: VpnModel.Server, o2: VpnModel.Server): Int {
            // Sorts by ascending ping; compareValues puts null pings first.
            return compareValues(o1.ping, o2.ping)
        }

    }




    fun filterSameCity(
        servers: List<VpnModel.Server>?,
        prime: VpnModel.Server?
    ): MutableList<VpnModel.Server> {
        var selectedServer: VpnModel.Server? = servers?.firstOrNull { it.alisa_name == prime?.alisa_name }
        // A mutableMapOf keeps insertion order, so the selected server's city comes first and the
        // others follow input order; for cities A, B, A the result is A, B.
        val ret = mutableMapOf<String?, VpnModel.Server>()

        if (selectedServer != null) {
            selectedServer.selected = true
            ret[selectedServer.city] = selectedServer
            serverSubject.postValue(selectedServer)
        }

        // Throws if servers is null, even after a selection was found.
        servers!!.forEach {
            if (!ret.contains(it.city))
                ret[it.city] = it
        }

        // A non-null prime with no matching alisa_name leaves nothing selected; only a null prime
        // falls back to the first entry.
        if (prime == null) {
            selectedServer = ret.values.firstOrNull()
            if (selectedServer != null) {
                selectedServer.selected = true
                serverSubject.postValue(selectedServer)
            }
        }
        return ret.values.toMutableList()
    }

    suspend fun fetchServers(servers: List<VpnModel.Server>?) {
        try {
            val service = get<VpnServerService>()

            val params = DeviceInfo.buildServerParams(get<Context>(), servers)

             // The service result is discarded and failures are only printed.
             service.fetchServers(params)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun parseLocalVps(): VpnModel.Response {
        return withContext(Dispatchers.IO) {
            // A cached response, when present, wins over the bundled asset, which is read and
            // decrypted only without one.
            val response = CoroutineHelpers.onIo<VpnModel.Response?>(VpnCacheLoader(null))
                ?: get<Gson>().fromJson(
                    CryptUtils.decryptData(get<Context>().assets.open("vpslist").readBytes()).decodeToString(), VpnModel.Response::class.java)

            response.pro_servers?.forEach {
                it.isVip = true
                // The leading space keys pro cities apart from free servers with the same city
                // name in filterSameCity.
                it.city = " ${it.city}"
            }
            response.pro_servers?.let {
                response.servers?.addAll(it)
            }
            val servers: MutableList<VpnModel.Server>? = response.servers?.map { server ->
                async {
                    val ping = NetUtil.getPing(server.host)
                    server.ping = ping
                    server
                }
            }?.map { it.await() }?.sortedWith(PingComparator())?.toMutableList()

            val positions = arrayListOf<VpnModel.Server>()

            //筛选优先连接国家的节点
            servers?.forEach {
                if (NetConfig.priorityConnectionCountry.contains(it.country, ignoreCase = true)) {
                    positions.add(it)
                }
            }
            //获取实际的最小延迟
            val minPing = positions.minByOrNull { it.ping!! }?.ping ?: 200f

            //在延迟不超过最小延迟1.2倍的非Vip节点中随机选择
            val primeServer = positions.filter {
                // With minPing 50 the cutoff is 60, so only non-VIP servers pinging at most 60
                // qualify.
                it.ping!! <= minPing * 1.2 && it.isVip == false
            }.randomOrNull()

            Timber.d("最优服务器-${primeServer?.alisa_name}")
            response.servers = filterSameCity(servers, primeServer)

            // Clearing before addAll stops entries from earlier loads from building up.
            if (ServerActivity.serverCache.isNotEmpty()) {
                ServerActivity.serverCache.clear()
            }

            response.servers?.let { ServerActivity.serverCache.addAll(it) }

            Timber.d("Vpn使用本地数据")
            response


        }
    }

}
