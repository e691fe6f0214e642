package testing

import android.app.Activity
import android.app.Application
import android.view.View
import com.ralsalia.free.R
import com.ralsalia.free.ui.MainActivity
import com.ralsalia.free.ui.PrivacyActivity
import com.ralsalia.free.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

/**
 * Does the system's part for the app under Robolectric: creates the app's services when they are
 * bound or started, and runs the main thread while waiting for the app.
 */
class Host(private val app: Application = RuntimeEnvironment.getApplication()) {
    /**
     * Keyed by class name, the form in which started intents name their component.
     */
    private val services = mutableMapOf<String, ServiceController<out Service>>()

    init {
        // The user has let the app set up a VPN before.
        ShadowVpnService.setPrepareResult(null)
        attach(VpnStatusService::class.java, null)
        attach(OpenVPNService::class.java, "com.module.openvpn.START_SERVICE")
        attach(OpenVPNStatusService::class.java, "com.module.openvpn.START_SERVICE")
    }

    private fun attach(type: Class<out Service>, action: String?) {
        // create() runs onCreate before the service's binder is taken.
        val controller = Robolectric.buildService(type).create()
        services[type.name] = controller
        val intent = Intent(app, type).setAction(action)
        // A bindService call with a matching intent gets this binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, type), controller.get().onBind(intent))
    }

    /** Creates the activity the app started last, as Android would. */
    fun <T : Activity> next(type: Class<T>): T {
        // Takes the intent off the queue; with nothing started it is null, and the test fails
        // here.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The first start as a user goes through it: agrees to the privacy terms and closes the start ad. */
    fun startToMain(): MainActivity {
        // On a first launch the splash screen leads to the privacy screen.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        next(PrivacyActivity::class.java).binding.agreeButton.performClick()
        val splash = next(SplashActivity::class.java)
        assertTrue(waitFor(20_000) {
            // The close button may not be shown yet, so the tap is retried on each round.
            splash.window.decorView.findViewById<View>(R.id.adClose)?.performClick()
            shadowOf(app).peekNextStartedActivity() != null
        })
        return next(MainActivity::class.java)
    }

    /**
     * getValue throws for a service that init did not attach.
     */
    fun <T : Service> service(type: Class<T>): T = type.cast(services.getValue(type.name).get())

    /** Delivers started services' commands and runs the main thread, until done() or the timeout. */
    fun waitFor(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        // The timeout runs on wall-clock time.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            while (true) {
                // Taking each start off the queue means each command is delivered once.
                val started = shadowOf(app).nextStartedService ?: break
                // Robolectric lists bound services here too; only a start with extras is a start command.
                if (started.extras != null) services[started.component?.className]?.withIntent(started)?.startCommand(0, 1)
            }
            // The main thread's clock moves on with real time, so that animations and delays end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            // Gives the app's background threads real time between rounds.
            Thread.sleep(20)
        }
        // False on timeout; some callers assert it, others only use the wait.
        return false
    }
}
