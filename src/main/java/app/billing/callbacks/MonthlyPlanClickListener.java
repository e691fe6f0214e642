/*
 * Starts the purchase flow for the monthly subscription on click. It uses the SKU details that
 * SkuDetailsCallback stores in AppState.skuPrices.
 */
package app.billing.callbacks;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.ralsalia.free.billing.SubscribeActivity;

import java.util.Map;

/**
 * Listener for the month purchase
 */
public final class MonthlyPlanClickListener implements View.OnClickListener {

    public final SubscribeActivity activity;

    public MonthlyPlanClickListener(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SubscribeActivity this$0 = activity;
        int i = SubscribeActivity.defaultStatus;
        AppState appState = AppState.INSTANCE;
        // getValue returns the last value already set, so a map still pending from postValue is
        // not seen yet. If the map is null or has no "1_month_subs" entry, the click does nothing.
        Map prices = (Map) AppState.skuPrices.getValue();
        if (prices != null) {
            SkuDetails skuDetails = (SkuDetails) prices.get("1_month_subs");
            if (skuDetails != null) {
                appState.launchPurchaseFlow(this$0, skuDetails);
            }
        }

    }

}
