/*
 * Runs a staged connection check on a WifiHomeActivity's screen and then opens the report. Five
 * indicator images are filled in turn, with short pauses between them, each with a success or
 * failure drawable loaded through Glide. The three real checks are: whether CheckUrlJob can reach
 * a fixed host (run on the IO dispatcher), whether any network is a connected Wi-Fi network, and
 * whether WifiController.networkState is OPENED_CONNECTED. The first and fifth images always show
 * success. The function changes views after each delay, so it must be called from a coroutine on
 * the main thread; the three results are handed to ToWifiReportCoroutine at the end.
 */
package app.wifi

import android.content.Context
import android.net.ConnectivityManager
import app.vpn.state.VpnState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ralsalia.free.R
import com.ralsalia.free.wifi.WifiHomeActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * 开始检测
 */
suspend fun startCheck(activity: WifiHomeActivity) {
    // Every binding access uses !!, so a null binding at any step throws and ends the sequence.
    activity.binding!!.lottieView.playAnimation()
    activity.binding!!.tvScanStatus.text = activity.getString(R.string.scanning)
    // Each delay suspends the caller, so cancelling the caller's scope stops the check at the next
    // pause.
    delay(1000)
    val anim1 = activity.binding!!.anim1
    // No test sits behind anim1; it always gets the success drawable.
    Glide.with(anim1)
        .asDrawable()
        .load(R.drawable.i_selected_round)
        .transition(DrawableTransitionOptions.withCrossFade())
        .transform(CenterCrop())
        .into(anim1)
    delay(500)
    // The host check runs off the main thread, and execution returns to the caller's dispatcher
    // before anim2 is touched.
    val insetResult = withContext(Dispatchers.IO){
        CheckUrlJob("www.google.com")()
    }
    val anim2 = activity.binding!!.anim2
    if (insetResult) {
        Glide.with(anim2)
            .asDrawable()
            .load(R.drawable.i_selected_round)
            .transition(DrawableTransitionOptions.withCrossFade())
            .transform(CenterCrop())
            .into(anim2)
    } else {
        Glide.with(anim2)
            .asDrawable()
            .load(R.drawable.i_fail)
            .transition(DrawableTransitionOptions.withCrossFade())
            .transform(CenterCrop())
            .into(anim2)
    }

    delay(500)
    // The ConnectivityManager comes from the Koin-provided Context, not from the activity.
    val connectMgr =
        (GlobalContext.get().get<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    val list = connectMgr.allNetworks
    // With no networks, or none of them connected Wi-Fi, the flag stays false. The loop stops at
    // the first connected Wi-Fi network.
    var wifiResult = false
    for (network in list) {
        val networkInfo = connectMgr.getNetworkInfo(network)
        if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected) {
            wifiResult = true
            break
        }
    }
    val anim3 = activity.binding!!.anim3
    if (wifiResult) {
        Glide.with(anim3)
            .asDrawable()
            .load(R.drawable.i_selected_round)
            .transition(DrawableTransitionOptions.withCrossFade())
            .transform(CenterCrop())
            .into(anim3)
    } else {
        Glide.with(anim3)
            .asDrawable()
            .load(R.drawable.i_fail)
            .transition(DrawableTransitionOptions.withCrossFade())
            .transform(CenterCrop())
            .into(anim3)
    }
    delay(500)
    val anim4 = activity.binding!!.anim4
    // Reads the LiveData value at this moment only. A null value counts as failure, just like any
    // other state except OPENED_CONNECTED.
    val vpnResult =
        if (WifiController.networkState.value == VpnState.OPENED_CONNECTED) {
            Glide.with(anim4)
                .asDrawable()
                .load(R.drawable.i_selected_round)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(CenterCrop())
                .into(anim4)
            true
        } else {
            Glide.with(anim4)
                .asDrawable()
                .load(R.drawable.i_fail)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(CenterCrop())
                .into(anim4)
            false
        }
    delay(500)
    val anim5 = activity.binding!!.anim5
    // As with anim1, anim5 is always marked as successful.
    Glide.with(anim5)
        .asDrawable()
        .load(R.drawable.i_selected_round)
        .transition(DrawableTransitionOptions.withCrossFade())
        .transform(CenterCrop())
        .into(anim5)

    activity.binding!!.tvScanStatus.text = activity.getString(R.string.complete)
    activity.binding!!.lottieView.cancelAnimation()
    // The report runs in the activity's lifecycleScope, so it is cancelled with the activity. The
    // three check results are passed in order, followed by a null fifth argument.
    @Suppress("UNCHECKED_CAST")
    activity.lifecycleScope.launch(block = ToWifiReportCoroutine(
            activity,
            insetResult,
            wifiResult,
            vpnResult,
            null
        ) as suspend CoroutineScope.() -> Unit)

}
