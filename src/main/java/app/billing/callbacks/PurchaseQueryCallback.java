/*
 * Receives subscription purchase query results and updates the shared AppState. isSubscribed
 * becomes true only when at least one purchase comes back, and that list is then posted to
 * AppState.purchases for its observers.
 */
package app.billing.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * class for updating the callback for the purchase request
 * */
public final class PurchaseQueryCallback implements PurchasesResponseListener {
    public static final PurchaseQueryCallback instance = new PurchaseQueryCallback();

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        // An empty list clears isSubscribed without posting anything, so observers of
        // AppState.purchases keep their previous list.
        if (purchases.isEmpty()) {
            AppState.isSubscribed = false;
        } else {
            AppState.isSubscribed = true;
            AppState.purchases.postValue(purchases);
            Iterator iterator = purchases.iterator();

            while (iterator.hasNext()) {
                Object purchase = iterator.next();
                Timber.d("Purchase-" + (Purchase) purchase);
            }
        }

        Timber.d("isSubUser=" + AppState.isSubscribed);
    }
}
