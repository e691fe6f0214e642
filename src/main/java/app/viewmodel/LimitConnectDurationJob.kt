/*
 * Suspends for NetConfig.connectDurationMinutes minutes, converted to milliseconds, then
 * disconnects the VPN through the given view model.
 */
package app.viewmodel

import app.config.NetConfig
import kotlinx.coroutines.delay
import timber.log.Timber

class LimitConnectDurationJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        val limitMillis = NetConfig.connectDurationMinutes * 60 * 1000L
        delay(limitMillis)
        viewModel.stopVpn()
        Timber.d("maxConnectDuration")
    }
}
