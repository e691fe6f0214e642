/*
 * Acts as the billing client's setup and purchase listener: once setup succeeds it asks for the
 * details of the two subscription plans and for existing subscriptions, handing the results to the
 * SkuDetailsCallback and PurchaseQueryCallback instances, and it acknowledges new purchases as
 * they arrive. billingClient has to be assigned before any callback here runs.
 */
package app.billing.callbacks

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * The user's subscription: the billing client, the plans' prices, the purchases and whether the
 * user is subscribed.
 */
object AppState : PurchasesUpdatedListener, BillingClientStateListener, KoinComponent {
    lateinit var billingClient: BillingClient

    @JvmField
    var isSubscribed = false

    @JvmField
    val purchases = MutableLiveData<List<Purchase>>()

    @JvmField
    val skuPrices = MutableLiveData<Map<String, SkuDetails>>()

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // A failed setup is only logged; nothing here retries it, so no prices or purchases are
        // queried until setup is started again.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.d("BillingClient setup: ${billingResult.debugMessage}")
            return
        }
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf("1_month_subs", "1_year_subs"))
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.querySkuDetailsAsync(params, SkuDetailsCallback.instance)
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, PurchaseQueryCallback.instance)
    }

    override fun onBillingServiceDisconnected() {
        // Only logged; the client is not reconnected here.
        Timber.d("BillingClient disconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return
        }
        // Only purchases not yet acknowledged are sent, so an update that repeats an acknowledged
        // purchase sends nothing; a null list is skipped.
        purchases?.filter { !it.isAcknowledged }?.forEach {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
            billingClient.acknowledgePurchase(params, PurchaseAcknowledgeCallback.instance)
        }
    }

    fun launchPurchaseFlow(activity: Activity, skuDetails: SkuDetails) {
        // Needs a SkuDetails obtained from a query such as the one in onBillingSetupFinished; the
        // outcome is reported to the client's purchases listener, not returned.
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
    }
}
