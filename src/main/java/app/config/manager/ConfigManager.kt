/*
 * Loads the remote config and passes it to AdManager. If the server returns a non-200 status or
 * the call throws, it falls back to a cached copy. Each successful response is also written to
 * that cache through the IO helper.
 */
package app.config.manager

import app.ads.AdManager
import app.config.api.ConfigService
import app.coroutine.CoroutineHelpers
import app.device.DeviceInfo
import com.ralsalia.free.net.model.ConfigModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

object ConfigManager : KoinComponent {

    suspend fun getConfigFromNet(): ConfigModel.Config? {
        try {
            val params = DeviceInfo.buildParams(get())
            val response = get<ConfigService>().fetchConfig(params)
            if (response.status == 200) {
                AdManager.applyConfig(response.data)
                // Saving after each successful fetch means the cache holds the last good response,
                // which is what the two fallback branches load.
                CoroutineHelpers.onIo<Unit>(ConfigCacheSaver(response.data, null))
                return response.data
            } else {
                AdManager.applyConfig(CoroutineHelpers.onIo(ConfigCacheLoader(null)))
            }
        } catch (e: Exception) {
            Timber.e(e)
            AdManager.applyConfig(CoroutineHelpers.onIo(ConfigCacheLoader(null)))
        }
        // A null result means no fresh config was fetched, even though a cached one may already
        // have been applied to AdManager.
        return null
    }
}
