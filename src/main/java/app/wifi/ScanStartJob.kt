/*
 * Starts a Wi-Fi scan and shows the scanning animation on the given activity for three seconds,
 * then reveals the result layout. It then sets up the toolbar, starts the once-a-second traffic
 * speed loop in the activity's lifecycle scope, and wires the scan button, list adapter and
 * LiveData observers for scan results, current connection and connect state.
 */
package app.wifi

import android.view.View
import com.ralsalia.free.wifi.WifiListActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ScanStartJob (
    private val activity: WifiListActivity,
) {
    suspend operator fun invoke() = with(activity) {
        WifiController.wifiManager.startScan()
        binding.layoutScanning.visibility = View.VISIBLE
        binding.layoutScanResult.visibility = View.INVISIBLE
        binding.lottieView.playAnimation()
        delay(3000)
        binding.lottieView.cancelAnimation()
        binding.layoutScanning.visibility = View.INVISIBLE
        binding.layoutScanResult.visibility = View.VISIBLE
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The loop runs until this scope is cancelled, because TrafficSpeedJob checks isActive on
        // every pass.
        lifecycleScope.launch(Dispatchers.Main) {
            TrafficSpeedJob(this@with)(this)
        }

        binding.btnScan.setOnClickListener(WifiListHomeClickListener(activity))
        binding.recyclerView.adapter = adapter
        WifiController.scanResults.observe(activity, WifiListObserver(activity))
        WifiController.wifiInfo.observe(activity, WifiListSsidObserver(activity))
        WifiController.detailedState.observe(activity, WifiConnectStateObserver(activity))
        adapter.setOnItemClickListener(WifiItemClickListener(activity))
    }
}
