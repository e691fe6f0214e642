package testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.ralsalia.free.ui.SplashActivity
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The app in its host, Robolectric, with the API server stand-in running: the real App starts,
 * the launcher opens, and the host does Android's part (it creates the activities and services
 * the app starts) for as long as the start needs, drawing each screen the app shows into
 * target/screens. It taps nothing. The README's start command runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class HostRun : ApiTest() {
    companion object {
        @JvmStatic
        @BeforeClass
        fun showTheAppsLog() {
            // The app's log goes to standard output.
            ShadowLog.stream = System.out
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Relative to the working directory.
     */
    private val screens = File("target/screens").apply { mkdirs() }
    private var count = 0

    private fun draw(activity: Activity) {
        val view = activity.window.decorView
        // A decor view not yet laid out has width 0, and createBitmap rejects a zero size. 1080 by
        // 1920 px is 360 by 640 dp at xxhdpi's scale of 3.
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 1920)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Names such as 01-SplashActivity.png; the two-digit count keeps the files in the order
        // drawn.
        val file = File(screens, "%02d-%s.png".format(++count, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }

    @Test
    fun run() {
        val host = Host(app)
        // The run lasts host.seconds seconds, 20 by default.
        val seconds = System.getProperty("host.seconds", "20").toLong()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var current: Activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        draw(current)
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            host.waitFor(1000) { shadowOf(app).peekNextStartedActivity() != null }
            // When no activity was started this round, the loop goes on until the time is up.
            val started = shadowOf(app).nextStartedActivity ?: continue
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(started.component!!.className) as Class<Activity>
            current = Robolectric.buildActivity(type, started).setup().get()
            // Runs the new screen for about 1.5 s before drawing it.
            host.waitFor(1500) { false }
            draw(current)
        }
        // Draws the last screen again as it stands at the end.
        draw(current)
    }
}
