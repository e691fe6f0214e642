package com.ralsalia.free.wifi

import android.Manifest
import android.net.NetworkInfo
import android.view.MenuItem
import app.databinding.WifiListBinding
import app.di.BaseBindingActivity
import app.wifi.WifiListConnectCallback
import app.wifi.WifiScanItemConverter
import com.hjq.permissions.XXPermissions

/**
 * Nearby Wi-Fi networks, strongest first; tapping one connects to it.
 */
class WifiListActivity : BaseBindingActivity<WifiListBinding>() {
    companion object {
        @JvmField
        val classInit = 0
    }

    /** The last Wi-Fi connection state seen, to tell a finished connection from others. */
    @JvmField
    var lastState: NetworkInfo.DetailedState? = null

    /**
     * Created on first use.
     */
    val adapter by lazy { WifiScanItemConverter() }

    override fun initViews() {
        // Both location permissions are asked together. The result goes to
        // WifiListConnectCallback.
        XXPermissions.with(this)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .request(WifiListConnectCallback(this))
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
