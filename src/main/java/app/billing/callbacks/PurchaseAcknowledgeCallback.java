/*
 * Handles the billing library's answer to an acknowledge request. It logs the response code,
 * re-queries subscription purchases through PurchaseQueryCallback so AppState is refreshed, and
 * posts a PayEvent on the default EventBus. One static instance is shared by every caller.
 */
package app.billing.callbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;
import modules.app.client.billing.PayEvent;
import timber.log.Timber;

/**
 * Callback for the purchase acknowledge
 */
public final class PurchaseAcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    public static final PurchaseAcknowledgeCallback instance;

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // The response code is only logged, and the re-query and event happen whatever its value.
        Timber.d("acknowledgePurchase: " + billingResult.getResponseCode() + ' ');
        BillingClient billingClient = AppState.billingClient;
        if (billingClient == null) {
            // AppState.billingClient must be set before an acknowledge response arrives, or this
            // throws.
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }

        // Re-query the subscriptions so the purchase state is refreshed
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, PurchaseQueryCallback.instance);

        EventBus.getDefault().post(new PayEvent());
    }

    static {
        PurchaseAcknowledgeCallback callback = new PurchaseAcknowledgeCallback();
        instance = callback;
    }
}
