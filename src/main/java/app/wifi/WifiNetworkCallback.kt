/*
 * Callback for the Q-and-later network request made in connectWifi: it logs the network when it
 * becomes available, and shows a connection-failed toast when the system reports that the request
 * cannot be met.
 */
package app.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.widget.Toast
import com.ralsalia.free.R
import timber.log.Timber

class WifiNetworkCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Timber.d("onAvailable---$network")
    }

    override fun onUnavailable() {
        super.onUnavailable()
        val c = WifiController.getKoin().get<Context>()
        Toast.makeText(c, c.getString(R.string.connection_failed), Toast.LENGTH_SHORT).show()
        Timber.d("onUnavailable")
    }

}
