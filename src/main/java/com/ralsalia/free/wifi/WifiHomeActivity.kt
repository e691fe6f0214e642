package com.ralsalia.free.wifi

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.MenuItem
import app.databinding.WifiHomeBinding
import app.di.BaseBindingActivity
import app.wifi.WifiController
import app.wifi.WifiHomeEnableClickListener
import app.wifi.WifiHomeListClickListener
import app.wifi.WifiHomeSettingsClickListener
import app.wifi.WifiHomeSsidObserver
import app.wifi.WifiHomeStateObserver
import app.wifi.WifiHomeUnopenedObserver
import kotlinx.coroutines.Job

/**
 * The Wi-Fi check: shows whether Wi-Fi is off, on but not connected, or connected, and checks
 * the connected network.
 */
class WifiHomeActivity : BaseBindingActivity<WifiHomeBinding>() {
    /** The running check, so that a second permission answer does not start another. */
    @JvmField
    var job: Job? = null

    /**
     * Wires the three buttons and the Wi-Fi observers.
     */
    override fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tvOpenWifi.setOnClickListener(WifiHomeEnableClickListener(this))
        binding.tvScanWifi.setOnClickListener(WifiHomeListClickListener(this))
        binding.tvGrant.setOnClickListener(WifiHomeSettingsClickListener(this))
        // All three observers follow this screen's lifecycle and stop when it is destroyed.
        WifiController.wifiEnabled.observe(this, WifiHomeUnopenedObserver(this))
        WifiController.networkState.observe(this, WifiHomeStateObserver(this))
        WifiController.wifiInfo.observe(this, WifiHomeSsidObserver(this))
    }

    /** The app's system settings, where a denied location permission can be granted. */
    fun openSettings() {
        // The package URI opens this app's own details page, not the general settings.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
