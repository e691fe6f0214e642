/*
 * Gathers locale, app version, device identifiers, the mobile operator code, the SIM country and a
 * VPN-interface check into Gson JsonObjects for requests. Both builders share the getters below,
 * and those getters mostly turn a failed lookup into an empty string or zero, so a missing
 * telephony service or package entry does not stop the object from being built. buildServerParams
 * sends the same identity fields without bvpn and currentTime, plus one status entry per server.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.ads.AdvertisingIdReader
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ralsalia.free.net.model.VpnModel
import java.net.NetworkInterface
import java.util.Collections

object DeviceInfo {
    /**
     * Each getter runs again on every call, and nothing is cached, so the values reflect the
     * device state at the moment the object is built.
     */
    fun buildParams(context: Context): JsonObject {
        return JsonObject().apply {
            addProperty("country", getCountry(context))
            addProperty("lang", getLanguage(context))
            addProperty("ver", getVersionCode(context))
            addProperty("sdk", Build.VERSION.SDK_INT)
            addProperty("aid", getAndroidId(context))
            addProperty("adid", AdvertisingIdReader.getAdvertisingId(context))
            addProperty("pkg", context.packageName)
            addProperty("plmn", getNetworkOperator(context))
            addProperty("simCountryIos", getSimCountryIso2(context))
            // true when an interface that is up and has addresses is a tun/ppp device (another VPN)
            addProperty("bvpn", runCatching {
                // Any exception during the interface scan is printed and bvpn becomes false.
                // Example: an up "tun0" with one address gives true, while a down "ppp0" or an
                // address-less "tun1" gives false.
                Collections.list(NetworkInterface.getNetworkInterfaces()).any { nif ->
                    (nif.isUp && nif.interfaceAddresses.isNotEmpty()) && (nif.name.startsWith("tun") || nif.name.startsWith("ppp"))
                }
            }.onFailure { it.printStackTrace() }.getOrDefault(false))
            // Epoch milliseconds taken when the object is built.
            addProperty("currentTime", System.currentTimeMillis())
        }
    }

    /**
     * A null or empty servers list still adds "serversStatus", as an empty array.
     */
    fun buildServerParams(context: Context, servers: List<VpnModel.Server>?): JsonObject {
        return JsonObject().apply {
            val arr = JsonArray()
            addProperty("country", getCountry(context))
            addProperty("ver", getVersionCode(context))
            addProperty("plmn", getNetworkOperator(context))
            addProperty("sdk", Build.VERSION.SDK_INT)
            addProperty("adid", AdvertisingIdReader.getAdvertisingId(context))
            addProperty("simCountryIos", getSimCountryIso2(context))
            addProperty("lang", getLanguage(context))
            addProperty("aid", getAndroidId(context))
            addProperty("pkg", context.packageName)
            servers?.forEach { server ->
                val item = JsonObject().apply {
                    // A server with no ping is reported as 1000. toInt converts whatever numeric
                    // type ping holds.
                    addProperty("pingTime", (server.ping ?: 1000).toInt())
                    addProperty("serverIp", server.host)
                    addProperty("serverCountry", server.country)
                    addProperty("serverAlias", server.alisa_name)
                }
                arr.add(item)
            }
            add("serversStatus", arr)
        }
    }

    fun getCountry(context: Context): String {
        // Region of the configuration's primary locale, which is an empty string when the locale
        // has no region.
        return context.resources.configuration.locale.country
    }

    fun getLanguage(context: Context): String {
        return context.resources.configuration.locale.language
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        // Settings.Secure.getString can return null, so null is mapped to "".
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    fun getVersionCode(context: Context): Int {
        return try {
            // If the package lookup throws NameNotFoundException, the trace is printed and 0 is
            // returned.
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    fun getNetworkOperator(context: Context): String {
        // Prefers the current network's operator code and uses the SIM's operator code when that
        // is empty. A failed service lookup or cast gives null, and null or empty ends up as "".
        var nt: String? = runCatching {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val networkOperator = telephonyManager.networkOperator
            if (TextUtils.isEmpty(networkOperator)) {
                telephonyManager.simOperator
            } else {
                networkOperator
            }
        }.getOrNull()
        if (nt.isNullOrEmpty()) {
            nt = ""
        }
        return nt
    }

    /**
     * A thrown exception yields "". Otherwise the value from TelephonyManager is passed through as
     * it is, which is why the return type stays nullable.
     */
    fun getSimCountryIso2(context: Context): String? {
        val simCountryIso: String? = try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
        } catch (e: Exception) {
            ""
        }
        return simCountryIso
    }
}
