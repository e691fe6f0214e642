/*
 * Starts the purchase flow for the yearly subscription on click, using the "1_year_subs" entry of
 * the SKU map in AppState.skuPrices.
 */
package app.billing.callbacks;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.ralsalia.free.billing.SubscribeActivity;

import java.util.Map;

/**
 * Listener for the year purchase
 */
public final class YearlyPlanClickListener implements View.OnClickListener {

    public final SubscribeActivity activity;

    public YearlyPlanClickListener(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SubscribeActivity subscribeActivity = activity;
        int i = SubscribeActivity.defaultStatus;
        AppState appState = AppState.INSTANCE;
        // getValue returns the last value already set, so a map still pending from postValue is
        // not seen yet. A null map or a missing entry makes the click do nothing.
        Map prices = (Map) AppState.skuPrices.getValue();
        if (prices != null) {
            SkuDetails skuDetails = (SkuDetails) prices.get("1_year_subs");
            if (skuDetails != null) {
                appState.launchPurchaseFlow(subscribeActivity, skuDetails);
            }
        }

    }

}
