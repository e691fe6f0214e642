/*
 * Robolectric tests walk the main screen end to end with the test API data. startToMain brings up
 * MainActivity, and each test waits for a selected server before acting. They connect and
 * disconnect from the main button, checking the label, the view model state and that
 * ReportActivity starts. They also pick servers in ServerActivity through chooseOnList, which
 * returns the activity result to main by hand.
 */
package com.ralsalia.free.ui

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import app.dialog.DisconnectDialog
import com.ralsalia.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.ApiTest
import testing.Host
import vpn.core.connection.state.ConnectState

class MainFlowTest : ApiTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val host = Host(app)

    /**
     * peekNextStartedActivity leaves the Intent queued, so polling with it does not consume the
     * report launch.
     */
    private fun reportOpened() = shadowOf(app).peekNextStartedActivity()?.component?.className == ReportActivity::class.java.name

    @Test
    fun startGoesThroughPrivacyAndSplashToMainWithTheStandInServer() {
        val main = host.startToMain()
        assertTrue(host.waitFor { main.mainViewModel.selectedServer.value != null })
        assertEquals("us-dallas", main.mainViewModel.selectedServer.value?.alisa_name)
        assertEquals("US-Dallas", main.binding.serverLocation.text.toString())
    }

    @Test
    fun connectAndDisconnectFromTheMainButtonEachOpenTheReport() {
        val main = host.startToMain()
        assertTrue(host.waitFor { main.mainViewModel.selectedServer.value != null })

        main.binding.connectText.performClick()
        // Connecting gets a longer 20 000 ms limit, and the button's label switching to the
        // disconnect string marks success.
        assertTrue(host.waitFor(20_000) { main.binding.connectText.text == app.getString(R.string.disconnect) })
        assertEquals(ConnectState.CONNECTED, main.mainViewModel.connectStateLiveData.value)
        assertTrue(host.waitFor { reportOpened() })
        val report = host.next(ReportActivity::class.java)
        assertEquals("United States", report.binding.serverCountry.text.toString())
        assertEquals("Dallas", report.binding.serverCity.text.toString())

        // Tapping the button while connected opens a DisconnectDialog, and only its confirm button
        // starts the disconnect.
        main.binding.connectText.performClick()
        (ShadowDialog.getLatestDialog() as DisconnectDialog).binding.disconnect.performClick()
        assertTrue(host.waitFor { main.mainViewModel.connectStateLiveData.value == ConnectState.NOT_CONNECTED })
        assertEquals(app.getString(R.string.connect), main.binding.connectText.text.toString())
        assertTrue(host.waitFor { reportOpened() })
    }

    /** Opens the server list from main, taps the row that pick returns and hands the result back to main. */
    private fun chooseOnList(main: MainActivity, pick: (RecyclerView) -> View) {
        main.binding.serverLayout.performClick()
        // Robolectric records the result request without starting anything, so the test builds
        // ServerActivity from that Intent itself.
        val request = shadowOf(main).nextStartedActivityForResult
        val servers = org.robolectric.Robolectric.buildActivity(ServerActivity::class.java, request.intent).setup().get()
        val list: RecyclerView = servers.binding.recyclerView
        // The list is laid out 4000 px tall so that rows far down it, such as the Tokyo row, exist
        // as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        pick(list).performClick()

        assertTrue(servers.isFinishing)
        // The list finishes with result code 1000. receiveResult delivers that code and the result
        // Intent to main as if the system had returned it.
        assertEquals(1000, shadowOf(servers).resultCode)
        shadowOf(main).receiveResult(request.intent, 1000, shadowOf(servers).resultIntent)
    }

    @Test
    fun anotherServerChosenOnTheListBecomesTheSelectedOne() {
        val main = host.startToMain()
        assertTrue(host.waitFor { main.mainViewModel.selectedServer.value != null })
        // The server's index in ServerActivity.serverCache is used directly as the adapter
        // position of its row.
        val tokyo = ServerActivity.serverCache.indexOfFirst { it.alisa_name == "jp-tokyo" }
        chooseOnList(main) { it.findViewHolderForAdapterPosition(tokyo)!!.itemView }
        assertEquals("jp-tokyo", main.mainViewModel.selectedServer.value?.alisa_name)
        assertTrue(host.waitFor { main.binding.serverLocation.text.toString() == "JP-Tokyo" })

        // Row 0, the fastest server, is tapped where a user sees it: at the top of the list.
        chooseOnList(main) { list ->
            list.findChildViewUnder(540f, 1f)!!.also {
                assertEquals(app.getString(R.string.fastest_server) + "-US-Dallas", it.findViewById<TextView>(R.id.fastest_server_name)!!.text.toString())
            }
        }
        // The fastest-server row selects us-dallas, the server shown in its label.
        assertEquals("us-dallas", main.mainViewModel.selectedServer.value?.alisa_name)
    }
}
