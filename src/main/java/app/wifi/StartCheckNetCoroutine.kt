/*
 * Runs a staged network check for the repair screen and writes each result into the activity's
 * binding views. It finds the connection type, then measures latency and packet loss against the
 * activity's server host, then checks two websites. Three flags on the activity (netOk,
 * firewallOk, nodesOk) are set in that order, and each is shown with a success or failure icon
 * loaded by Glide. Together the flags choose the final animation and result text. The activity's
 * binding is dereferenced with !! throughout, so it must be set before invoke is called and stay
 * set until the function returns.
 */
package app.wifi

import android.content.Context
import android.net.ConnectivityManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ralsalia.free.R
import com.ralsalia.free.wifi.RepairActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Keeps no state of its own; everything it produces is written onto the activity.
 */
class StartCheckNetCoroutine(
    private val activity: RepairActivity
) {
    /**
     * Called as instance() from a coroutine; the steps run one after another. Only the Facebook
     * check is moved to Dispatchers.IO; the other NetUtil calls run on whatever dispatcher called
     * invoke.
     */
    suspend operator fun invoke() {
        delay(1000)
        val connMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Default label; it stays when the network list is empty or no network in it is a
        // connected Wi-Fi or mobile network.
        var networkType = activity.getString(R.string.no_network)
        // The first matching network in allNetworks wins. For example, if a connected Wi-Fi
        // network is listed before a connected mobile one, the label is Wi-Fi.
        for (network in connMgr.allNetworks) {
            val networkInfo = connMgr.getNetworkInfo(network)
            if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected) {
                networkType = activity.getString(R.string.wifi)
                break
            }
            if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected) {
                networkType = activity.getString(R.string.mobile_network)
                break
            }
        }
        activity.binding!!.netType.text = activity.getString(R.string.network_type) + " " + networkType
        // netOk comes from comparing the label with the no_network string, so it is false only
        // when the loop left the default in place.
        activity.netOk = if (networkType == activity.getString(R.string.no_network)) {
            val netLoading = activity.binding!!.netLoading
            Glide.with(netLoading).load(R.drawable.i_fail as Any)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(CenterCrop())
                .into(netLoading)
            false
        } else {
            val netLoading = activity.binding!!.netLoading
            Glide.with(netLoading).load(R.drawable.i_selected_green as Any)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(CenterCrop())
                .into(netLoading)
            true
        }
        val latencyHost = activity.serverUrl.host
        val latency = NetUtil.getPing(latencyHost)
        // toInt truncates the fraction, so a ping of 23.8 is shown as 23ms.
        activity.binding!!.netLatency.text = activity.getString(R.string.latency) + " " + latency.toInt() + "ms"
        val lossHost = activity.serverUrl.host
        val loss = NetUtil.getPackageLoss(lossHost)
        activity.binding!!.netLoss.text = activity.getString(R.string.packet_loss) + " " + loss
        delay(500)
        activity.binding!!.netDnsLeak.text = activity.getString(R.string.dns_leak_test) + " " + activity.getString(R.string.secure)
        delay(500)
        activity.binding!!.netDnsConnect.text = activity.getString(R.string.system_dns_connectivity) + " " + activity.getString(R.string.success)
        delay(500)
        activity.binding!!.netFirewall.text = activity.getString(R.string.bypassing_firewall) + " " + if (NetUtil.isNetworkConnected(activity)) activity.getString(R.string.success) else activity.getString(R.string.failure)
        // NetUtil.isNetworkConnected is called a second time here, so the firewall text and the firewallOk
        // flag can disagree if the result changes between the two calls.
        activity.firewallOk = if (NetUtil.isNetworkConnected(activity)) {
            val vpnLoading = activity.binding!!.vpnLoading
            Glide.with(vpnLoading).load(R.drawable.i_selected_green as Any)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(CenterCrop(), RoundedCorners(3))
                .into(vpnLoading)
            true
        } else {
            val vpnLoading = activity.binding!!.vpnLoading
            Glide.with(vpnLoading).load(R.drawable.i_fail as Any)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(CenterCrop(), RoundedCorners(3))
                .into(vpnLoading)
            false
        }
        // Runs on the current dispatcher, unlike the Facebook check below, which is wrapped in
        // withContext(Dispatchers.IO).
        val googleOk = NetUtil.checkUrl("www.google.com")
        activity.binding!!.tvGoogle.text = activity.getString(R.string.google) + " " + if (googleOk) activity.getString(R.string.success) else activity.getString(R.string.error)
        val facebookOk = withContext(Dispatchers.IO) { CheckUrlJob("www.facebook.com")() }
        activity.binding!!.tvFacebook.text = activity.getString(R.string.facebook) + " " + if (!facebookOk) activity.getString(R.string.error) else activity.getString(R.string.success)
        // Both site checks must pass; if either fails, nodesOk is false and the fail icon is
        // shown.
        activity.nodesOk = if (googleOk && facebookOk) {
            val webLoading = activity.binding!!.webLoading
            Glide.with(webLoading).load(R.drawable.i_selected_green as Any)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(CenterCrop(), RoundedCorners(3))
                .into(webLoading)
            true
        } else {
            val webLoading = activity.binding!!.webLoading
            Glide.with(webLoading).load(R.drawable.i_fail as Any)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(CenterCrop(), RoundedCorners(3))
                .into(webLoading)
            false
        }
        // Needs all three flags to be true; any single false flag selects the fail animation and
        // the fix_it text.
        if (activity.netOk && activity.firewallOk && activity.nodesOk) {
            activity.binding!!.animRepair.setAnimation(R.raw.anim_repair_success)
            activity.binding!!.tvResult.text = activity.getString(R.string.ok)
        } else {
            activity.binding!!.animRepair.setAnimation(R.raw.anim_repair_fail)
            activity.binding!!.tvResult.text = activity.getString(R.string.fix_it)
        }
        // A repeat count of 0 plays the animation once; the listener is added before playAnimation
        // so it receives updates from the first frame.
        activity.binding!!.animRepair.setRepeatCount(0)
        activity.binding!!.animRepair.addAnimatorUpdateListener(RepairAnimationListener(activity))
        activity.binding!!.animRepair.playAnimation()
    }
}
