package testing

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.module.openvpn.core.OpenVPNService
import com.module.openvpn.core.OpenVPNStatusService
import com.module.vpncore.VpnStatusService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * Does the system's part for the app under Robolectric: creates the app's services when they are
 * bound or started, and runs the main thread while waiting for the app.
 */
class Host(private val app: Application = RuntimeEnvironment.getApplication()) {
    private val services = mutableMapOf<String, ServiceController<out Service>>()

    init {
        attach(VpnStatusService::class.java, null)
        attach(OpenVPNService::class.java, "com.module.openvpn.START_SERVICE")
        attach(OpenVPNStatusService::class.java, "com.module.openvpn.START_SERVICE")
    }

    private fun attach(type: Class<out Service>, action: String?) {
        val controller = Robolectric.buildService(type).create()
        services[type.name] = controller
        val intent = Intent(app, type).setAction(action)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, type), controller.get().onBind(intent))
    }

    fun <T : Service> service(type: Class<T>): T = type.cast(services.getValue(type.name).get())

    /** Delivers started services' commands and runs the main thread, until done() or the timeout. */
    fun waitFor(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            while (true) {
                val started = shadowOf(app).nextStartedService ?: break
                // Robolectric lists bound services here too; only a start with extras is a start command.
                if (started.extras != null) services[started.component?.className]?.withIntent(started)?.startCommand(0, 1)
            }
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }
}
