package com.ralsalia.free.ui

import androidx.recyclerview.widget.RecyclerView
import android.view.View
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
        assertTrue(host.waitFor(20_000) { main.binding.connectText.text == app.getString(R.string.disconnect) })
        assertEquals(ConnectState.CONNECTED, main.mainViewModel.connectStateLiveData.value)
        assertTrue(host.waitFor { reportOpened() })
        val report = host.next(ReportActivity::class.java)
        assertEquals("United States", report.binding.serverCountry.text.toString())
        assertEquals("Dallas", report.binding.serverCity.text.toString())

        main.binding.connectText.performClick()
        (ShadowDialog.getLatestDialog() as DisconnectDialog).binding.disconnect.performClick()
        assertTrue(host.waitFor { main.mainViewModel.connectStateLiveData.value == ConnectState.NOT_CONNECTED })
        assertEquals(app.getString(R.string.connect), main.binding.connectText.text.toString())
        assertTrue(host.waitFor { reportOpened() })
    }

    @Test
    fun anotherServerChosenOnTheListBecomesTheSelectedOne() {
        val main = host.startToMain()
        assertTrue(host.waitFor { main.mainViewModel.selectedServer.value != null })
        main.binding.serverLayout.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        val servers = org.robolectric.Robolectric.buildActivity(ServerActivity::class.java, request.intent).setup().get()
        val list: RecyclerView = servers.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val tokyo = ServerActivity.serverCache.indexOfFirst { it.alisa_name == "jp-tokyo" }
        list.findViewHolderForAdapterPosition(tokyo)!!.itemView.performClick()

        assertTrue(servers.isFinishing)
        assertEquals(1000, shadowOf(servers).resultCode)
        shadowOf(main).receiveResult(request.intent, 1000, shadowOf(servers).resultIntent)
        assertEquals("jp-tokyo", main.mainViewModel.selectedServer.value?.alisa_name)
        assertTrue(host.waitFor { main.binding.serverLocation.text.toString() == "JP-Tokyo" })
    }
}
