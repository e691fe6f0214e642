/*
 * Reads the "app_black_list" asset, decrypts it and splits it into trimmed lines. PackageBlacklist
 * receives these as the local blacklist.
 */
package app.config.manager

import android.content.Context
import com.crypt.CryptUtils
import com.vpn.core.filter.PackageBlacklist
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

object InitBlacklistJob : KoinComponent {

    fun initBlacklist() {
        val inputStream = get<Context>().assets.open("app_black_list")
        // Split on newlines, so a trailing newline leaves an empty string as the last entry.
        val blakcList = inputStream.readBytes().let { decode ->
            val bytes = CryptUtils.decryptData(decode)
            String(bytes)
        }.split("\n")
            .map {
                it.trim()
            }
        PackageBlacklist.init(blakcList)
        Timber.d("设置本地黑名单")
    }
}
