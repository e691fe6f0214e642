/*
 * Shows the outcome of the Wi-Fi check from up to three optional string extras, named dns, net and
 * wifi. Each extra that is present counts as a failed check. When none is present, the screen
 * shows the secure result.
 */
package com.ralsalia.free.wifi

import android.view.MenuItem
import app.databinding.WifiReportBinding
import app.di.BaseBindingActivity
import app.wifi.ReportClickListener
import com.ralsalia.free.R

/**
 * The result of the Wi-Fi check: each failed check by name, or that the network is secure.
 */
class WifiReportActivity : BaseBindingActivity<WifiReportBinding>() {
    companion object {
        @JvmField
        val classInit = 0
    }

    override fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The order is fixed; for example, extras dns and wifi give two lines, dns first, each
        // prefixed with the failure label.
        val failed = listOf("dns", "net", "wifi").mapNotNull { intent.getStringExtra(it) }
        if (failed.isEmpty()) {
            binding.ivResult.setImageResource(R.drawable.i_selected_green)
            binding.tvResult.text = getString(R.string.secure)
        } else {
            binding.ivResult.setImageResource(R.drawable.i_fail)
            binding.tvResult.text = failed.joinToString("\n") { "${getString(R.string.failure)}: $it" }
        }
        binding.tvNearby.setOnClickListener(ReportClickListener(this))
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
