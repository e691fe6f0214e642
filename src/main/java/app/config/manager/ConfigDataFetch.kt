/*
 * Starts the app's startup network work as five sibling coroutines under a supervisor scope, so
 * one failing child does not cancel the others: connecting billing, looking up the public IP and
 * country, loading and refreshing the blacklist, applying cached then remote app config, and
 * polling VPN servers. Results land in shared singletons such as AppState.billingClient and
 * NetConfig. The config and VPN children loop until cancelled, so this function suspends until its
 * caller's job is cancelled.
 */
package app.config.manager

import android.content.Context
import android.content.SharedPreferences
import app.ads.AdManager
import app.billing.callbacks.AppState
import app.config.NetConfig
import app.config.api.VpnServerService
import app.coroutine.CoroutineHelpers
import app.ui.listeners.AppScopeHolder
import com.ralsalia.free.net.model.ConfigModel
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

internal suspend fun getConfigData(): Unit =
        supervisorScope {
            // 初始化结算客户端并连接结算服务
            launch {
                // A new client is built and assigned on every call, and AppState serves as both
                // purchase listener and connection listener.
                AppState.billingClient = BillingClient.newBuilder(AppState.getKoin().get<Context>())
                        .setListener(AppState)
                        .enablePendingPurchases()
                        .build()
                if (!AppState.billingClient.isReady) {
                    Timber.d("BillingClient: Start connection...")
                    AppState.billingClient.startConnection(AppState)
                }
            }

            launch {
                val s: VpnServerService = GlobalContext.get().get()
                val location = s.fetchLocation()
                // Both NetConfig fields stay unset if fetchLocation throws, and only this child
                // fails.
                NetConfig.publicIp = location.ip
                NetConfig.countryCode = location.country_short
            }

            // 执行屏蔽列表加载
            launch {
                // Launched on the app-wide scope rather than here, so local initialisation is not
                // a child of this supervisor scope and its errors are only printed.
                AppScopeHolder.appScope.launch(CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                }) {
                    InitBlacklistJob.initBlacklist()
                }

                val sp: SharedPreferences = GlobalContext.get().get()
                // A stored value of 0, the default when the key is missing, skips the once-a-day
                // check so the server fetch always runs.
                val lastRequestTime = sp.getLong("blacklist_request_time", 0)

                // 如果时间不为0，则允许定时，据此判定上次的数据获取的相差时间和今天的日期，
                // 决定是否开始获取服务器提供的黑名单数据
                if (lastRequestTime != 0L) {

                    val currentTimeInMillis = System.currentTimeMillis()
                    val currentTime = Date(currentTimeInMillis)
                    val lastTime = Date(lastRequestTime)

                    // 上次获取时间与当前时间差
                    val timeInMillis = abs(currentTime.time - lastTime.time)

                    // 差值不超过一天（24小时的毫秒值）且日期相同，说明今天已获取过，不再获取
                    val hopeResult = if (timeInMillis <= 86400000L) {

                        // Only the day of the month is compared, in the default time zone. For
                        // example, a last fetch at 23:00 on the 5th and now 22:00 on the 6th is 23
                        // hours apart, but the days differ, so it fetches again.
                        val cal = Calendar.getInstance()
                        cal.time = currentTime
                        val currentDay = cal.get(Calendar.DAY_OF_MONTH)

                        cal.time = lastTime
                        val lastDay = cal.get(Calendar.DAY_OF_MONTH)

                        currentDay == lastDay
                    } else {
                        false
                    }

                    if (hopeResult) {
                        Timber.d("不满足获取服务器配置的黑名单的条件")
                        // Leaves only this child; the local blacklist job already launched keeps
                        // running.
                        return@launch
                    }
                }

                // 执行获取服务器的数据
                AppScopeHolder.appScope.launch(CoroutineExceptionHandler { _, throwable ->
                    Timber.e(throwable)
                }) {
                    // The server refresh also runs on the app scope, and its failures are logged,
                    // not rethrown.
                    BlacklistManager.ApplyBlacklistJob.execute()
                }
            }

            // 执行配置获取
            launch {
                // Cached config, possibly null, is applied to ads before any network request.
                val configCache = CoroutineHelpers.onIo<ConfigModel.Config?>(ConfigCacheLoader(null))
                AdManager.applyConfig(configCache)
                if (!isActive) return@launch

                withContext(Dispatchers.IO) { ConfigManager.getConfigFromNet() }
                // The interval is in minutes and is reread on every pass, so a value from the
                // fresh config takes effect. For example, 30 gives 1,800,000 ms.
                delay((NetConfig.configPullInterval * 60 * 1000).toLong())
                // 定时获取配置
                while (true) {
                    Timber.d("定时更新全局配置-${NetConfig.configPullInterval}")
                    if (!isActive) return@launch
                    withContext(Dispatchers.IO) { ConfigManager.getConfigFromNet() }
                    delay((NetConfig.configPullInterval * 60 * 1000).toLong())
                }
            }
            // 执行vpn配置获取
            launch {
                while (isActive) {
                    // Once VpnManager reports being initialised, each hourly pass only sleeps.
                    if (!VpnManager.initialized) {
                        withContext(Dispatchers.IO) { getServersFromNet() }
                    }
                    // 等待一个小时在进行vps配置的获取
                    delay(1 * 60 * 60 * 1000L)
                    Timber.d("定时更新vpn配置--1小时")
                }
            }
        }
