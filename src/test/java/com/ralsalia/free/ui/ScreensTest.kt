/*
 * Robolectric tests open single screens directly and check what each shows and stores. They cover
 * the report screen's rating prompt, the FAQ expander and the about texts, and the shortcut screen
 * and its DAO. They also cover the per-app proxy list saved to preferences, and the account and
 * subscription screens driven by the billing client. Helpers install packages with an icon into
 * the shadow package manager, run DAO calls on Dispatchers.IO and lay out a RecyclerView 4000 px
 * tall so its rows exist as children.
 */
package com.ralsalia.free.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.callbacks.AppState
import app.data.AppEntry
import com.ralsalia.free.R
import com.ralsalia.free.billing.AccountActivity
import com.ralsalia.free.billing.SubscribeActivity
import modules.app.client.database.ShortcutDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppTest
import testing.Host

class ScreensTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * lazy, so only the tests that wait through host build a Host.
     */
    private val host by lazy { Host(app) }

    /**
     * Runs the block on Dispatchers.IO and blocks the test thread until it returns, so DAO calls
     * stay off the main thread.
     */
    private fun <T> onIo(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    private fun installApp(packageName: String, label: String) {
        // flags 0 leaves FLAG_SYSTEM clear, so the package looks like a user-installed app.
        val info = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label; flags = 0 }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName; applicationInfo = info })
        // The drawable is given a 48 by 48 size and a solid color, so it has bounds to draw.
        shadowOf(app.packageManager).setApplicationIcon(packageName, GradientDrawable().apply { setSize(48, 48); setColor(0xFF1565C0.toInt()) })
    }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Only children attached after this layout are returned, so rows below 4000 px would be
        // missing.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun theReportAsksForARatingOnTheSecondConnectionAndAHighOneOpensTheStore() {
        val server = com.ralsalia.free.net.model.VpnModel.Server("us-dallas", "US", 0.2f, "Dallas", "", "United States", "127.0.0.1", "", "tcp:443", "udp:500", 0, 10f)
        val intent = Intent(app, ReportActivity::class.java).putExtra("server", server)
        // The same Intent launches the report twice. The first launch hides the rating prompt and
        // the second shows it, so the count behind it persists between the two activities.
        val first = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        assertEquals(View.GONE, first.binding.rateLayout.visibility)
        val second = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, second.binding.rateLayout.visibility)
        assertEquals("United States", second.binding.serverCountry.text.toString())

        // Child 4 is the fifth star, a high rating, which must open the store page for the app's
        // package.
        second.binding.ratingBar.getChildAt(4).performClick()
        // A condition that is never true makes waitFor serve only as a 700 ms delay before the
        // started Intent is read.
        host.waitFor(700) { false }
        assertEquals("market://details?id=com.ralsalia.free", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun faqQuestionOpensItsOwnAnswer() {
        val faq = open(FAQActivity::class.java)
        // Tapping the second question expands only answer two and rotates its arrow to 180
        // degrees. The 1000 ms delay lets that finish while answer one stays collapsed.
        faq.binding.secondItem.performClick()
        host.waitFor(1000) { false }
        assertTrue(faq.binding.answerTwo.isExpanded)
        assertEquals(false, faq.binding.answerOne.isExpanded)
        assertEquals(180f, faq.binding.arrowTwo.rotation)
    }

    @Test
    fun aboutShowsVersionAndContact() {
        val about = open(AboutActivity::class.java)
        assertTrue(about.binding.versionText.text.endsWith("1.2.7"))
        assertTrue(about.binding.contactText.text.endsWith(app.getString(R.string.app_email)))
    }

    @Test
    fun aLinkAddedThenAnAppCheckedShowOnTheShortcutScreen() {
        // These static lists live across tests, so they are emptied first, leaving only this
        // test's link and app to be counted.
        listOf(ShortcutActivity.shortcuts, ShortcutActivity.pendingShortcuts, ShortcutActivity.shortcutCache).forEach { it.clear() }
        installApp("com.example.mail", "Mail")
        val add = open(AddLinkActivity::class.java)
        add.binding.urlInput.setText("https://example.org")
        add.binding.addButton.performClick()
        assertTrue(add.isFinishing)
        val dao = GlobalContext.get().get<ShortcutDao>()
        // The result of initialize is polled as a count: 1 once the link is stored, 2 once the app
        // is also checked.
        assertTrue(host.waitFor { onIo { dao.initialize() } == 1 })

        val shortcuts = open(ShortcutActivity::class.java)
        assertTrue(host.waitFor { shortcuts.getAdapter().data.any { it.packageName == "com.example.mail" } && shortcuts.getAdapter().data.any { it.packageName == "link" } })
        // App rows show the package name in app_name, so the mail row is found by that text.
        val mailRow = rows(shortcuts.binding.recyclerView).first { (it.findViewById<TextView>(R.id.app_name)!!.text) == "com.example.mail" }
        mailRow.findViewById<View>(R.id.app_check)!!.performClick()
        assertTrue(host.waitFor { onIo { dao.initialize() } == 2 })
        // Two selected entries are expected: the added link and the checked mail app.
        assertTrue(host.waitFor { shortcuts.getAdapter().data.count { it.selected } == 2 })
    }

    @Test
    fun theSixthShortcutIsRefused() {
        val dao = GlobalContext.get().get<ShortcutDao>()
        // Five links are stored straight through the DAO, filling the shortcut list to its limit.
        repeat(5) { onIo { dao.add(AppEntry().apply { appName = "https://site$it.example"; packageName = "link"; selected = true }) } }
        val shortcuts = open(ShortcutActivity::class.java)
        assertTrue(host.waitFor { ShortcutActivity.shortcuts.size == 5 })
        // With five shortcuts already present, the add-web tap adds nothing and shows the
        // only_add_5_shortcut toast.
        shortcuts.binding.rlAddWeb.performClick()
        assertEquals(app.getString(R.string.only_add_5_shortcut), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun proxyListsAppsAndSavesTheChosenOnes() {
        installApp("com.example.mail", "Mail")
        installApp("com.example.maps", "Maps")
        val proxy = open(ProxyActivity::class.java)
        // Exactly the two installed packages must be listed.
        assertTrue(host.waitFor { proxy.adapter.data.size == 2 })
        // The package at position 0 is read before the tap, because the test does not assume which
        // app sorts first.
        val first = proxy.adapter.data[0].appPackage
        rows(proxy.binding.recyclerView)[0].performClick()

        val saved = app.getSharedPreferences("app_filter", Context.MODE_PRIVATE).getStringSet("allow_apps", null)
        // Tapping the row removes that app from the saved allow list. For example, if the first
        // row is mail, saved becomes {maps}, and the select-all mark turns off.
        assertEquals(setOf("com.example.mail", "com.example.maps") - first, saved)
        assertEquals(false, proxy.binding.allSelect.isSelected)
    }

    @Test
    fun accountAndSubscribeFollowTheSubscription() {
        // runCatching turns any exception from isReady into false, so polling continues until the
        // billing client is ready and prices are loaded.
        assertTrue(host.waitFor { runCatching { AppState.billingClient.isReady }.getOrDefault(false) && AppState.skuPrices.value != null })
        val free = open(AccountActivity::class.java)
        assertEquals(app.getString(R.string.free), free.binding.tvStatus.text)
        assertEquals(View.GONE, free.binding.tvUntilTime.visibility)

        val subscribe = Robolectric.buildActivity(SubscribeActivity::class.java).setup()
        // The monthly price "$4.99" is formatted through the per_month string.
        assertEquals(app.getString(R.string.per_month, "$4.99"), subscribe.get().binding.monthPrice.text)
        subscribe.get().binding.monthLayout.performClick()
        assertEquals("1_month_subs", AppState.billingClient.launchedSku)
        // Completing the test purchase for the same SKU that was launched must finish the
        // subscribe screen with result 1001 and a success toast.
        AppState.billingClient.completeTestPurchase("1_month_subs")
        assertTrue(host.waitFor { subscribe.get().isFinishing })
        assertEquals(1001, shadowOf(subscribe.get()).resultCode)
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast())

        val vip = open(AccountActivity::class.java)
        // A condition that is never true makes waitFor serve only as a 500 ms delay, so the
        // account screen can update before it is checked.
        host.waitFor(500) { false }
        assertEquals(app.getString(R.string.vip), vip.binding.tvStatus.text)
        // The expiry date is expected as four, two and two digits separated by hyphens.
        assertTrue(vip.binding.expiryDate.text.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
    }
}
