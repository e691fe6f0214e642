/*
 * While the given scope is active, this samples the device-wide received and sent byte totals in
 * KiB once a second. It turns the change since the previous sample stored in NetUtil into a
 * per-second rate and shows the download rate in the activity's speed label.
 */
package app.wifi

import android.content.Context
import android.net.TrafficStats
import com.ralsalia.free.wifi.WifiListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.koin.android.ext.android.get
import timber.log.Timber

internal class TrafficSpeedJob (
    private val activity: WifiListActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) = with(activity) {
        while (scope.isActive) {
            // Both totals fall back to 0 when the per-UID receive counter reports UNSUPPORTED; the
            // sent check also tests the receive counter.
            binding.tvSpeed.let { textView ->
                val thisRxKb =
                    if (TrafficStats.getUidRxBytes(get<Context>().applicationInfo.uid) != TrafficStats.UNSUPPORTED.toLong())
                        TrafficStats.getTotalRxBytes() / 1024
                    else
                        0
                val thisTxKb =
                    if (TrafficStats.getUidRxBytes(get<Context>().applicationInfo.uid) != TrafficStats.UNSUPPORTED.toLong())
                        TrafficStats.getTotalTxBytes() / 1024
                    else
                        0

                val thisTime = System.currentTimeMillis()
                // Example: 5120 KiB more over 2000 ms gives 5120*1000/2000 = 2560 kB/s; integer
                // division drops any fraction.
                val rxShare =
                    ((thisRxKb - NetUtil.lastRxKb) * 1000 / (thisTime - NetUtil.lastSampleTime))
                val txShare =
                    ((thisTxKb - NetUtil.lastTxKb) * 1000 / (thisTime - NetUtil.lastSampleTime))
                NetUtil.lastSampleTime = thisTime
                NetUtil.lastRxKb = thisRxKb
                NetUtil.lastTxKb = thisTxKb
                Timber.d("网络-x-速度下行:$rxShare kB/s 上行:$txShare kB/s")
                textView.text = "${rxShare} kB/s"
            }
            delay(1000)
        }
    }
}
