/*
 * Checks AppState's billing flow from setup to purchase. After the connection is set up, the user
 * is not subscribed and the SKU prices are published. A completed purchase then marks the user
 * subscribed, is acknowledged, appears in purchases and posts exactly one PayEvent to this test,
 * which registers itself on EventBus.
 */
package app.billing

import android.os.Looper
import app.billing.callbacks.AppState
import com.android.billingclient.api.BillingClient
import modules.app.client.billing.PayEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppTest

class AppStateTest : AppTest() {
    private val events = mutableListOf<PayEvent>()

    @Subscribe
    fun onPay(event: PayEvent) {
        events += event
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // AppState is shared, so the flag is reset for later tests.
        AppState.isSubscribed = false
    }

    @Test
    fun freeAfterSetupWithPricesThenSubscribedAfterAPurchase() {
        EventBus.getDefault().register(this)
        // AppState is both the purchases listener and the setup listener, so both results flow
        // back into it.
        AppState.billingClient = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener(AppState).enablePendingPurchases().build()
        AppState.billingClient.startConnection(AppState)
        // Runs what was posted to the main looper so the setup results are in place before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(AppState.isSubscribed)
        assertEquals("$4.99", AppState.skuPrices.value?.get("1_month_subs")?.price)
        assertEquals("$29.99", AppState.skuPrices.value?.get("1_year_subs")?.price)

        val purchase = AppState.billingClient.completeTestPurchase("1_month_subs")
        // Idles again so the purchase handling finishes before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(AppState.isSubscribed)
        assertTrue(purchase.isAcknowledged)
        assertEquals(listOf(purchase), AppState.purchases.value)
        assertEquals(1, events.size)
    }
}
