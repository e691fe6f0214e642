/*
 * Turns a SKU details response into a map from SKU string to its details and posts it to
 * AppState.skuPrices, where the plan click listeners and the price observer read it.
 */
package app.billing.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores the queried SKU details, keyed by SKU.
 */
public final class SkuDetailsCallback implements SkuDetailsResponseListener {
    public static final SkuDetailsCallback instance = new SkuDetailsCallback();

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        // 0 is the billing library's OK code; on any other code nothing is posted and the earlier
        // map stays.
        if (billingResult.getResponseCode() == 0) {
            // LinkedHashMap keeps response order, and a repeated SKU keeps its first position but
            // holds the last details.
            Map<String, SkuDetails> skuPrices = new LinkedHashMap<>();
            // A null list still leads to an empty map being posted.
            if (list != null) {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    SkuDetails skuDetails = (SkuDetails) iterator.next();
                    String sku = skuDetails.getSku();
                    skuPrices.put(sku, skuDetails);
                }
            }

            AppState.skuPrices.postValue(skuPrices);
        }
    }
}
