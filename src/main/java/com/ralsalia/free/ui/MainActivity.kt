/*
 * The main screen. initViews wires the toolbar, drawer, connect and server buttons and Wi-Fi and
 * repair tools to listener classes, then observes the view model's connection state. Connecting
 * runs openServerList, which checks VPN consent and hands on to SubscribeResultListener.
 * startProgress then asks the view model to connect while a progress bar runs, and the connected
 * look waits for the bar to finish. Picking a server while connected sets reconnecting and stops
 * the VPN; the NOT_CONNECTED state that follows starts the new connection. Results from other
 * screens arrive in onActivityResult.
 */
package com.ralsalia.free.ui

import android.content.Intent
import android.net.VpnService
import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.config.NetConfig
import app.config.manager.VpnManager
import app.databinding.ActivityMainBinding
import app.device.DeviceInfo
import app.di.BaseBindingActivity
import app.dialog.DisconnectDialog
import app.dialog.MessageDialog
import app.event.ServerChangedEvent
import app.ui.listeners.ConnectAnimationListener
import app.ui.listeners.ConnectButtonClickListener
import app.ui.listeners.ConnectionStateObserver
import app.ui.listeners.FastestServerObserver
import app.ui.listeners.HomeRepairClickListener
import app.ui.listeners.MainActionClickListener
import app.ui.listeners.MainDisconnectListener
import app.ui.listeners.MainNavigationListener
import app.ui.listeners.ServerChangeObserver
import app.ui.listeners.ServerClickListener
import app.ui.listeners.ServerDialogListener
import app.ui.listeners.ShowDialogObserver
import app.ui.listeners.SubscribeResultListener
import app.ui.listeners.ToolbarInsetsListener
import app.ui.listeners.ToolbarMenuItemListener
import app.ui.listeners.UpdateDialogListener
import app.ui.listeners.WifiClickListener
import app.viewmodel.InitCredentialJob
import app.viewmodel.MainViewModel
import com.google.android.material.navigation.NavigationView
import com.ralsalia.free.R
import com.ralsalia.free.billing.AccountActivity
import com.ralsalia.free.net.model.VpnModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import vpn.core.connection.state.ConnectState

/**
 * The main screen: the connect button, the selected server, the drawer of other screens, and the
 * Wi-Fi and repair tools.
 */
class MainActivity : BaseBindingActivity<ActivityMainBinding>(), NavigationView.OnNavigationItemSelectedListener {
    companion object {
        private const val REQUEST_VPN = 1002
    }

    /** Case of each state in the screen's handling: 1 not connected, 2 connecting, 3 connected, 4 failed. */
    object ConnectStateSwitchMap {
        @JvmField
        val connectStateOrdinals = IntArray(ConnectState.values().size).also {
            it[ConnectState.NOT_CONNECTED.ordinal] = 1
            it[ConnectState.CONNECTING.ordinal] = 2
            it[ConnectState.CONNECTED.ordinal] = 3
            it[ConnectState.CONNECT_FAIL.ordinal] = 4
        }
    }

    val mainViewModel: MainViewModel by viewModel()

    /** When the connect or a server button was last used, so that quick repeats are ignored. */
    @JvmField
    var connectStartTime = 0L

    /** The connect progress bar's run; the connected look waits for it. */
    @JvmField
    var progressJob: Job? = null

    /** Asks before disconnecting. */
    val adHelper by lazy { DisconnectDialog(this, "").setCallback(MainDisconnectListener(this)) }

    /**
     * Set by onServerChanged when a connected VPN is stopped for a server switch. While it is
     * true, the next NOT_CONNECTED state starts connecting again, and onActivityResult skips
     * openServerList.
     */
    private var reconnecting = false

    override fun initViews() {
        binding.toolbar.inflateMenu(R.menu.menu_main)
        binding.toolbar.setOnMenuItemClickListener(ToolbarMenuItemListener(this))
        binding.toolbar.setNavigationOnClickListener(MainActionClickListener(binding))
        binding.root.setOnApplyWindowInsetsListener(ToolbarInsetsListener(binding))
        binding.sidePanel.setNavigationItemSelectedListener(MainNavigationListener(this))
        binding.connectText.setOnClickListener(ConnectButtonClickListener(this))
        binding.connectView.setOnClickListener(ConnectButtonClickListener(this))
        binding.serverLayout.setOnClickListener(ServerClickListener(this))
        binding.animWifi.setOnClickListener(WifiClickListener(this))
        binding.animRepair.setOnClickListener(HomeRepairClickListener(this))

        // Seeds the state only when the view model has none yet, so a value the view model already
        // holds is not overwritten. It uses CONNECTED when VpnManager is already initialized.
        if (mainViewModel.connectStateLiveData.value == null) {
            mainViewModel.connectStateLiveData.value = if (VpnManager.initialized) ConnectState.CONNECTED else ConnectState.NOT_CONNECTED
        }
        mainViewModel.connectStateLiveData.observe(this) { onConnectState(it) }
        // Both observers are called on each state change.
        mainViewModel.connectStateLiveData.observe(this, ConnectionStateObserver(this))
        mainViewModel.selectedServer.observe(this, FastestServerObserver(this))
        VpnManager.serverSubject.observe(this, ServerChangeObserver(this))
        mainViewModel.regionBlockedLiveData.observe(this, ShowDialogObserver(this))
        // Registered here and unregistered in onDestroy, so onServerChanged receives
        // ServerChangedEvent only while the activity exists.
        EventBus.getDefault().register(this)
        showUpdateDialog()
        // Exceptions from the credential job are logged through Timber rather than thrown. The job
        // is cancelled when the activity's lifecycle ends.
        lifecycleScope.launch(CoroutineExceptionHandler { _, e -> Timber.e(e) }) {
            InitCredentialJob(mainViewModel).execute()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** Connects: asks for the VPN permission when needed, then offers the subscription first. */
    fun openServerList() {
        // VpnService.prepare returns null when the app already holds VPN consent. Otherwise it
        // returns the system consent screen, whose answer comes back in onActivityResult under
        // REQUEST_VPN.
        val consent = VpnService.prepare(this)
        if (consent == null) {
            SubscribeResultListener(this).onResult(true)
        } else {
            startActivityForResult(consent, REQUEST_VPN)
        }
    }

    /** Starts connecting, with the progress bar running meanwhile. */
    fun startProgress() {
        // Stamped even when connectVpn returns false, so a refused attempt still counts as the
        // latest use.
        connectStartTime = System.currentTimeMillis()
        if (!mainViewModel.connectVpn()) return
        // Cancels a bar still running from an earlier attempt, so two loops never write the
        // progress at the same time.
        progressJob?.cancel()
        progressJob = lifecycleScope.launch {
            // 101 steps of 15 ms each, so the bar takes about 1.5 seconds (1515 ms) to fill.
            for (progress in 0..100) {
                binding.progressBar.progress = progress
                delay(15)
            }
        }
        // Runs both when the loop completes and when it is cancelled. It shows the connected look
        // only if the state is CONNECTED by then, so a fast connection still waits for the bar. On
        // failure the job is cancelled while the state is CONNECT_FAIL, so nothing is shown.
        progressJob?.invokeOnCompletion {
            if (mainViewModel.connectStateLiveData.value == ConnectState.CONNECTED) {
                ConnectionStateObserver<ConnectState>(this).onChanged(ConnectState.CONNECTED)
            }
        }
    }

    /** Shows the "finish" ad, if one is ready, then the report of the connection. */
    fun showAd() {
        // When showAd returns null, the elvis branch opens the report directly; otherwise the
        // report is left to the callback passed to showAd.
        AdManager.showAd("finish", this) { openReport() } ?: openReport()
    }

    private fun openReport() {
        // With no selected server, no report screen opens.
        val server = mainViewModel.selectedServer.value ?: return
        startActivity(Intent(this, ReportActivity::class.java).putExtra("server", server))
    }

    private fun onConnectState(state: ConnectState) {
        when (state) {
            ConnectState.CONNECTED -> binding.connectedView.addAnimatorUpdateListener(ConnectAnimationListener(this, binding.connectedView))
            ConnectState.CONNECT_FAIL -> {
                // Cancels the bar first, so its completion callback finds CONNECT_FAIL and skips
                // the connected look. It then shows the screen as not connected and offers
                // reconnecting or the server list.
                progressJob?.cancel()
                ConnectionStateObserver<ConnectState>(this).onChanged(ConnectState.NOT_CONNECTED)
                val dialog = MessageDialog(this)
                dialog.message = getString(R.string.vpn_connect_fail)
                dialog.cancelText = getString(R.string.reconnect)
                dialog.confirmText = getString(R.string.servers)
                dialog.listener = ServerDialogListener(this, dialog)
                dialog.show()
            }
            // Only a stop caused by onServerChanged restarts the connection. The flag is cleared
            // first, so a later plain disconnect does not reconnect.
            ConnectState.NOT_CONNECTED -> if (reconnecting) {
                reconnecting = false
                startProgress()
            }
            else -> Unit
        }
    }

    private fun showUpdateDialog() {
        val update = NetConfig.updateConfig ?: return
        // The dialog appears only when the configured version is newer than the installed version
        // code; for example, 12 against installed 11 shows it, while 11 or lower is ignored.
        if (update.version <= DeviceInfo.getVersionCode(this)) return
        val dialog = MessageDialog(this)
        dialog.title = update.title
        dialog.message = update.message
        dialog.listener = UpdateDialogListener(update, this, dialog)
        dialog.show()
    }

    /** Another server was chosen while connected: connect to it instead. */
    @Subscribe
    fun onServerChanged(event: ServerChangedEvent) {
        // Only while connected: stopping leads to NOT_CONNECTED, where onConnectState sees
        // reconnecting and starts the new connection.
        if (mainViewModel.connectStateLiveData.value == ConnectState.CONNECTED) {
            reconnecting = true
            mainViewModel.stopVpn()
        }
    }

    @Deprecated("Results of the server list, repair, subscribe and VPN permission screens")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Checked before the request code, so a result code of 1000 is read as a chosen server
            // whichever request started it.
            resultCode == 1000 -> {
                // A missing or null extra ends handling here without changing the selection.
                val server = data?.getSerializableExtra("select_server") as VpnModel.Server? ?: return
                mainViewModel.selectedServer.value = server
                // While reconnecting, the stop already under way will start the connection, so no
                // second start is made here.
                if (!reconnecting && mainViewModel.connectStateLiveData.value != ConnectState.CONNECTED) {
                    openServerList()
                }
            }
            // Request 1001 starts connecting whatever its result code, unless that code is 1000.
            requestCode == 1001 -> startProgress()
            // Granted consent passes true; a denied or cancelled consent screen passes false.
            requestCode == REQUEST_VPN -> SubscribeResultListener(this).onResult(resultCode == RESULT_OK)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Unknown items return false, so NavigationView does not mark them selected and the drawer
        // stays open.
        val screen = when (item.itemId) {
            R.id.nav_about -> AboutActivity::class.java
            R.id.nav_faq -> FAQActivity::class.java
            R.id.nav_proxy -> ProxyActivity::class.java
            R.id.nav_shortcut -> ShortcutActivity::class.java
            R.id.nav_account -> AccountActivity::class.java
            else -> return false
        }
        startActivity(Intent(this, screen))
        binding.rootLayout.closeDrawer(GravityCompat.START)
        return true
    }
}
