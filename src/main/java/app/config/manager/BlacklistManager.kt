/*
 * Fetches a package blacklist from the config service on the IO dispatcher. When the list is
 * non-empty it applies it to the Context, and it always records the request time in shared
 * preferences. getBlacklist only switches threads; ApplyBlacklistJob does the work and gets its
 * dependencies from Koin.
 */
package app.config.manager

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.config.api.ConfigService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

object BlacklistManager {

    suspend fun getBlacklist() {
        withContext(Dispatchers.IO) {
            ApplyBlacklistJob.execute()
        }
    }

    object ApplyBlacklistJob : KoinComponent {
        suspend fun execute() {
            val blacklist = get<ConfigService>().fetchBlacklist()
            // isNullOrEmpty catches a null response as well as a null or empty pkg list, so the !!
            // calls in the else branch cannot throw.
            if (blacklist?.pkg.isNullOrEmpty()) {
                Timber.d("服务器配置黑名单为空")
            } else {
                get<Context>().setBlackApps(blacklist!!.pkg!!.toHashSet())
                Timber.d("设置服务器配置的黑名单")
            }
            // The timestamp is written whether or not a list was applied, so an empty response
            // still counts as a completed request.
            get<SharedPreferences>().edit {
                putLong("blacklist_request_time", System.currentTimeMillis())
            }
        }
    }
}
