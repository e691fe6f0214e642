package app.wifi

import android.view.View
import com.ralsalia.free.wifi.WifiListActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs the scan screen: a fixed three-second animation, then toolbar, speed loop and list wiring.
 */
internal class ScanStartJob (
    private val activity: WifiListActivity,
) {
    suspend operator fun invoke() = with(activity) {
        WifiHelper.wifiManager.startScan()
        binding.layoutScanning.visibility = View.VISIBLE
        binding.layoutScanResult.visibility = View.INVISIBLE
        binding.lottieView.playAnimation()
        // Fixed pause for the animation; it does not wait for scan results.
        delay(3000)
        binding.lottieView.cancelAnimation()
        binding.layoutScanning.visibility = View.INVISIBLE
        binding.layoutScanResult.visibility = View.VISIBLE
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The speed loop gets its own coroutine so this function returns; it stops with the
        // activity lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            TrafficSpeedJob(this@with)(this)
        }

        binding.btnScan.setOnClickListener(WifiListHomeClickListener(activity))
        binding.recyclerView.adapter = wifiAdapter
        // Observers are bound to the activity lifecycle and attach on every call.
        WifiHelper.wifiList.observe(activity, WifiListObserver(activity))
        WifiHelper.currentSsid.observe(activity, WifiListSsidObserver(activity))
        WifiHelper.connectState.observe(activity, WifiConnectStateObserver(activity))
        wifiAdapter.onItemClickListener = WifiItemClickListener(activity)
    }
}
