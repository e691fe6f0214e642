/*
 * Resolves the host and reports whether it answers within three seconds; any exception is logged
 * and gives false.
 */
package app.wifi

import java.net.InetAddress
import timber.log.Timber

class CheckUrlJob (
    private val url: String
){
     operator fun invoke() = try {
         InetAddress.getByName(url).isReachable(3000)
     } catch (e: Exception) {
         Timber.e(e)
         false
     }
}
