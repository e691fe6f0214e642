/*
 * Holds the system Wi-Fi and connectivity managers and the LiveData that expose scan results,
 * Wi-Fi enablement, connection state and current WifiInfo. On first access to the object, init
 * registers a WifiStateReceiver for scan, Wi-Fi state and network state broadcasts. connectWifi
 * joins a network in one of two ways. On Android Q and later it requests a network through a
 * WifiNetworkSpecifier watched by WifiNetworkCallback. On older versions it enables a matching
 * saved configuration or adds a new WifiConfiguration built from the capabilities string. Both the
 * managers and the receiver come from the Koin Context, so Koin must be started before this object
 * is touched.
 */
package app.wifi

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.PatternMatcher
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.ui.listeners.AppScopeHolder
import app.vpn.state.VpnState
import com.ralsalia.free.R
import com.ralsalia.free.ui.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import timber.log.Timber

object WifiController: KoinComponent {
    /**
     * The managers are taken from the Koin Context when the object initializes, not from any
     * activity.
     */
    @SuppressLint("WifiManagerLeak")
    @JvmField
    val wifiManager = getKoin().get<Context>().getSystemService(Context.WIFI_SERVICE) as WifiManager
    val connectivityManager =
        getKoin().get<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @JvmField
    val scanResults = MutableLiveData<List<ScanResult>>()
    /**
     * Starts as true until something posts another value.
     */
    @JvmField
    val wifiEnabled = MutableLiveData<Boolean>().apply {
        value = true
    }
    /**
     * Starts null. startCheck and the pre-Q fallback in connectWifi both read it, and a null value
     * counts as "no state yet".
     */
    @JvmField
    val networkState = MutableLiveData<VpnState>()
    @JvmField
    val detailedState = MutableLiveData<NetworkInfo.DetailedState>()
    @JvmField
    val wifiInfo = MutableLiveData<WifiInfo>()

    /**
     * The receiver is registered once, on first use of the object, and this object never
     * unregisters it.
     */
    init {

        val intentFilter = IntentFilter().apply {
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        }
        val stateReceiver = WifiStateReceiver()
        getKoin().get<Context>().registerReceiver(stateReceiver, intentFilter)
    }

    fun connectWifi(ssid: String, capabilities: String, password: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A prefix pattern also matches longer SSIDs, e.g. "Cafe" matches "Cafe_5G". A
            // passphrase is sent as WPA2, whatever the capabilities; an open network has none.
            val specifier = WifiNetworkSpecifier.Builder()
                .setSsidPattern(PatternMatcher(ssid, PatternMatcher.PATTERN_PREFIX))
                .apply { if (password.isNotEmpty()) setWpa2Passphrase(password) }
                .build()
            // Removing the INTERNET capability lets a Wi-Fi network with no internet access still
            // satisfy the request.
            val request: NetworkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier)
                .build()
            val b = WifiNetworkCallback()
            // No timeout is passed. Failure is reported only through the callback's onUnavailable.
            connectivityManager.requestNetwork(request, b)
            // The flag is set as soon as the request is made, before its outcome is known.
            App.initialized = true
        } else {
            // Warn the user if the expected network is not joined within 5 seconds
            AppScopeHolder.appScope.launch {
                delay(5000)
                // Warns only once networkState has a value. The SSID is compared without its quotes, and a
                // missing wifiInfo counts as "".
                if (networkState.value != null) {
                    val wifiSSID = wifiInfo.value?.ssid?.removeSurrounding("\"") ?: ""
                    if (ssid != wifiSSID) {
                        // The coroutine runs on appScope's dispatcher, so the Toast is switched to
                        // the main thread.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                getKoin().get(),
                                getKoin().get<Context>().getString(R.string.connection_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                }
            }
            // Saved networks are searched only when fine location permission is granted. Without
            // it, a new configuration is always added.
            if (ContextCompat.checkSelfPermission(
                    GlobalContext.get().get(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Saved SSIDs carry quotes, so "Cafe" is matched as "\"Cafe\"". The first match is
                // enabled and the method returns without adding anything.
                for (w in wifiManager.configuredNetworks) {
                    if ("\"" + ssid + "\"" == w.SSID) {
                        Timber.d("enableNetwork last")
                        wifiManager.enableNetwork(w.networkId, true)
                        return
                    }
                }
            }
            // A fresh configuration with every bitset cleared, so that only the flags set below
            // apply.
            val wifiConfig = WifiConfiguration()
            wifiConfig.allowedAuthAlgorithms.clear()
            wifiConfig.allowedGroupCiphers.clear()
            wifiConfig.allowedKeyManagement.clear()
            wifiConfig.allowedPairwiseCiphers.clear()
            wifiConfig.allowedProtocols.clear()
            wifiConfig.SSID = "\"" + ssid + "\""
            // The match ignores case. For example, "[WPA2-PSK-CCMP][ESS]" takes the PSK branch.
            // Because WPA/WPS is tested first, a string holding both "WEP" and "WPS" also lands
            // here.
            if ((capabilities.contains("WPA", true) || capabilities.contains(
                    "WPS",
                    true
                ))
            ) {
                wifiConfig.hiddenSSID = true
                // The passphrase is quoted as an ASCII key, so an empty password becomes a quoted
                // empty string.
                wifiConfig.preSharedKey = "\"" + password + "\""
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            } else {
                // Capabilities without WEP are treated as an open network with an empty key slot.
                if (capabilities.contains("WEP", true)) {
                    wifiConfig.hiddenSSID = true
                    // A WEP key goes in key slot 0, which wepTxKeyIndex below selects.
                    wifiConfig.wepKeys[0] = "\"" + password + "\""
                    wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                    wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                    wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                    wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                    wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                } else {
                    wifiConfig.wepKeys[0] = ""
                }
                // The WEP and open cases both use no key management, with key slot 0 as the
                // transmit key.
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                wifiConfig.wepTxKeyIndex = 0
            }
            val netId = wifiManager.addNetwork(wifiConfig)
            // The new configuration is saved before it is enabled.
            wifiManager.saveConfiguration()
            wifiManager.enableNetwork(netId, true)
        }
    }

    /**
     * The lint suppression covers reading configuredNetworks, which this method does without a
     * permission check.
     */
    @SuppressLint("MissingPermission")
    fun isSavedNetwork(result: ScanResult): Boolean {
        // From Q on, no network is ever reported as saved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return false
        }
        val savedConfig: WifiConfiguration? =
            wifiManager.configuredNetworks.firstOrNull { it.SSID == "\"" + result.SSID + "\"" }
        return savedConfig != null
    }
}
