package com.ralsalia.free.wifi

import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.databinding.RepairBinding
import app.di.BaseBindingActivity
import app.dialog.ServerSelectDialog
import app.wifi.RepairClickListener
import app.wifi.RepairDialogCallback
import app.wifi.StartCheckNetCoroutine
import com.ralsalia.free.net.model.VpnModel
import kotlinx.coroutines.launch
import java.net.URL

/**
 * Checks the network, the VPN's reach and common websites for the server the user is on, then
 * offers to connect again, or sends the user to fix the Wi-Fi.
 */
class RepairActivity : BaseBindingActivity<RepairBinding>() {
    @JvmField
    var netOk = false

    @JvmField
    var firewallOk = false

    @JvmField
    var nodesOk = false

    @JvmField
    val selectedServer = MutableLiveData<VpnModel.Server>()

    /** The server checked for latency and packet loss. */
    lateinit var serverUrl: URL

    override fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Without the extra, the selected server stays null.
        val server = intent.getSerializableExtra("current_server") as VpnModel.Server?
        selectedServer.value = server
        serverUrl = URL("http", server?.host ?: "www.google.com", "/")
        binding.tvResult.setOnClickListener(RepairClickListener(this))
        // The checks run in the activity's lifecycle scope and stop when it is destroyed.
        lifecycleScope.launch { StartCheckNetCoroutine(this@RepairActivity)() }
    }

    /** Every check passed: the user confirms, and the server goes back to be connected. */
    fun completeRepair() {
        val dialog = ServerSelectDialog(this)
        // The callback receives the dialog so it can close it once the user chooses.
        dialog.callback = RepairDialogCallback(this, dialog)
        dialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
