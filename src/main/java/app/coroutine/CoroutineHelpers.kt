package app.coroutine

import android.net.wifi.ScanResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CoroutineHelpers {
    /**
     * Runs a suspend block that is written out as a Java class (a SuspendLambda taking the
     * scope) on the IO dispatcher, and returns its result.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> onIo(block: Any): T = withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> T)

    /** A network that asks for a password: WEP, WPA/WPA2/WPA3 personal, or enterprise. */
    @JvmStatic
    fun isSecured(scanResult: ScanResult): Boolean {
        // A null capabilities string counts as an open network.
        val capabilities = scanResult.capabilities ?: return false
        // Matches substrings of the capability string; for example, "[WPA2-PSK-CCMP][ESS]"
        // contains PSK.
        return listOf("WEP", "PSK", "EAP", "SAE").any { capabilities.contains(it) }
    }
}
