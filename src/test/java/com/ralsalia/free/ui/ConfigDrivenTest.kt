/*
 * A Robolectric test starts the app with altered server data and follows the main screen from
 * launch. It expects an update MessageDialog first and dismisses it with cancel. After waiting for
 * a selected server it taps connect and expects a SimpleDialog and the region-blocked flag.
 */
package com.ralsalia.free.ui

import app.dialog.MessageDialog
import app.dialog.SimpleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testing.ApiTest
import testing.Host

/** The server asks for an update, and places the user in a blocked region. */
class ConfigDrivenTest : ApiTest() {
    companion object {
        @JvmStatic
        @BeforeClass
        fun blockedRegionAndNewVersion() {
            // The API data is changed once in @BeforeClass, before any test instance exists, and
            // so before the Host field is built. country_short becomes CN and the update version
            // becomes 200.
            api.data.getAsJsonObject("location").addProperty("country_short", "CN")
            api.data.getAsJsonObject("config").getAsJsonObject("updateConfiguration").addProperty("version", 200)
        }
    }

    private val host = Host(RuntimeEnvironment.getApplication())

    @Test
    fun theUpdateDialogShowsThenTheRegionBlocksConnecting() {
        val main = host.startToMain()
        val update = ShadowDialog.getLatestDialog() as MessageDialog
        assertEquals("Update", update.binding.dialogTitle.text.toString())
        // Cancel dismisses the update prompt, so the later wait for a SimpleDialog sees a new
        // dialog.
        update.binding.cancel.performClick()

        assertTrue(host.waitFor { main.mainViewModel.selectedServer.value != null })
        main.binding.connectText.performClick()
        assertTrue(host.waitFor { ShadowDialog.getLatestDialog() is SimpleDialog })
        assertEquals(true, main.mainViewModel.regionBlockedLiveData.value)
    }
}
