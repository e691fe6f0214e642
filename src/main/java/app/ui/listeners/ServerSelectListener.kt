/*
 * Handles confirmation of a server choice in ServerActivity. Non-VIP users picking a VIP server
 * are sent to SubscribeActivity. Otherwise the cached list is re-marked, the chosen server is
 * returned as the activity result, a ServerChangedEvent is posted, and the activity closes after a
 * delay.
 */
package app.ui.listeners

import android.content.Intent
import app.billing.callbacks.AppState
import app.dialog.DisconnectDialog.DisconnectCallback
import app.event.ServerChangedEvent
import androidx.lifecycle.lifecycleScope
import com.ralsalia.free.billing.SubscribeActivity
import com.ralsalia.free.ui.ServerActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ServerSelectListener(
    private val serverIndex: Int,
    private val activity: ServerActivity
) : DisconnectCallback {
    /**
     * serverIndex must be a valid index into ServerActivity.serverCache, or the list access
     * throws.
     */
    override fun onAction() {
        val servers = ServerActivity.serverCache
        // VIP servers require an active subscription
        if (servers[serverIndex].isVip && !AppState.isSubscribed) {
            val intent = Intent(activity, SubscribeActivity::class.java)
            activity.startActivity(intent)
            return
        }

        // Exactly one server ends up selected. Example: with serverIndex 2 of 4, only index 2 is
        // true.
        for (i in servers.indices) {
            servers[i].selected = (serverIndex == i)
        }
        activity.getAdapter().setList(servers)

        activity.setResult(
            1000,
            Intent().putExtra("select_server", servers[serverIndex])
        )
        EventBus.getDefault().post(ServerChangedEvent())

        // Because finish runs in lifecycleScope, it is dropped if the activity is destroyed within
        // the 500 ms.
        activity.lifecycleScope.launch {
            delay(500)
            activity.finish()
        }
    }
}
