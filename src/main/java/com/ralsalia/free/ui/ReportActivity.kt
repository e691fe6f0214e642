/*
 * Shows a report for the server passed in the "server" intent extra: its flag, country and city, a
 * connection status icon, live download and upload totals, a rating prompt, and an ad. initViews
 * registers the activity with VpnCore as a byte count listener and onDestroy removes it, so
 * traffic updates reach onByteCountChange only between those two calls. Back and the toolbar up
 * button both go through navigateToMain. onStart asks AdManager for a "report" ad each time the
 * activity becomes visible.
 */
package com.ralsalia.free.ui

import android.content.Intent
import android.content.SharedPreferences
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.ads.AdShowListener
import app.config.NetConfig
import app.config.manager.VpnManager
import app.databinding.ReportBinding
import app.di.BaseBindingActivity
import app.ui.listeners.RatingChangeListener
import app.ui.listeners.ReportPaddingRunnable
import com.google.android.gms.ads.nativead.NativeAdView
import com.ralsalia.free.R
import com.ralsalia.free.net.model.VpnModel
import com.tradplus.ads.open.nativead.TPNative
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import com.bumptech.glide.Glide
import core.util.AppUtils
import kotlin.jvm.internal.Ref
import util.DisplayUtils
import vpn.core.VpnCore
import vpn.core.connection.ByteCountListener
import vpn.core.util.TrafficFormatter

class ReportActivity : BaseBindingActivity<ReportBinding>(), ByteCountListener {
    /**
     * The extra is read on first access, which happens in initViews through server. A missing
     * extra or one of another type makes the cast throw there.
     */
    private val serverInfo by lazy { intent.getSerializableExtra("server") as VpnModel.Server }

    private val screenHeight by lazy { resources.displayMetrics.heightPixels }

    override fun initViews() {
        // On screens taller than 1920 pixels, the top navigation takes its constraints from the
        // nav_bottom_layout layout, unless the config keeps the navigation above.
        if (screenHeight > 1920 && !NetConfig.reportNavAbove) {
            ConstraintSet().apply {
                clone(this@ReportActivity, R.layout.nav_bottom_layout)
                applyTo(binding.navTopLayout)
            }
        }
        // Half of rateLayoutPadding is turned into pixels and handed to the padding runnable, with
        // negative results clamped to zero; posting waits until rateLayout has been laid out.
        binding.rateLayout.post(ReportPaddingRunnable(this, Ref.IntRef().apply { element = DisplayUtils.dpToPx((NetConfig.rateLayoutPadding / 2).toFloat(), this@ReportActivity).takeIf { it >= 0 } ?: 0 }))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        Glide.with(binding.serverIcon).load(AppUtils.getFlagUri(server.country)).into(binding.serverIcon)
        binding.serverCountry.text = server.country_name
        binding.serverCity.text = server.city
        // The status icon reflects VpnManager.initialized only at this moment; later byte count
        // callbacks update the text, not the icon.
        binding.serverStatus.setImageResource(if (VpnManager.initialized) R.drawable.ic_connected else R.drawable.ic_disconnect)
        // Registering first and then replaying the current counters fills both traffic fields
        // before the first real callback arrives.
        VpnCore.getInstance().run {
            vpnListeners += this@ReportActivity
            onByteCountChange(inBytes, outBytes, inPkts, outPkts)
        }
        binding.ratingBar.ratingChangeListener = RatingChangeListener(this)
        get<SharedPreferences>().run {
            // The counter goes up by one on every run of initViews. For example, a stored 1
            // becomes 2, which shows the prompt, while 3 or more hides it again.
            val count = getInt("connected_times", 0) + 1
            edit {
                putInt("connected_times", count)
            }
            // The rating prompt is only shown on the second connection
            binding.rateLayout.visibility = if (count == 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * The activity is not finished here, so it stays on the back stack beneath MainActivity. The
     * "start" ad is requested after the activity launch, and only when clickAfterAd is set.
     */
    fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        if (NetConfig.clickAfterAd) {
            AdManager.showAd("start", this)
        }
    }

    override fun onByteCountChange(inBytes: Long, outBytes: Long, inPkts: Long, outPkts: Long) {
        // Views are touched only on the main dispatcher, whichever thread VpnCore calls from.
        // lifecycleScope drops pending updates once the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            // While the VPN is not initialized, both fields show the no_byte string, whatever
            // counts were passed in.
            if (VpnManager.initialized) {
                binding.downloadData.text = TrafficFormatter.formatBytes(inBytes, false, resources)
                binding.uploadData.text = TrafficFormatter.formatBytes(outBytes, false, resources)
            } else {
                binding.downloadData.text = getString(R.string.no_byte)
                binding.uploadData.text = getString(R.string.no_byte)
            }
        }
    }


    val server: VpnModel.Server
        get() = serverInfo

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops VpnCore from calling back into a destroyed
        // activity.
        VpnCore.getInstance().vpnListeners -= this
        super.onDestroy()
    }

    /**
     * super is not called, so back never closes this screen directly and always goes through
     * navigateToMain.
     */
    override fun onBackPressed() {
        navigateToMain()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            navigateToMain()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The returned view is checked by type. A TPNative draws itself into adView, a
        // NativeAdView replaces adView's children, and any other result, including null, leaves
        // adView unchanged.
        val view = AdManager.showAd("report", this)
        (view as? TPNative)?.showAd(binding.adView, AdShowListener(false), "")
        (view as? NativeAdView)?.let {
            binding.adView.removeAllViews()
            binding.adView.addView(it)
        }
    }
}
