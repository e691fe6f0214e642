/*
 * Stand-in for Google Play Billing's client, which cannot be reached here. Setup succeeds; the
 * user owns nothing (unpaid); SKU details come from this stand-in's own price table for the SKUs
 * the app asks for; a billing flow opens nothing and buys nothing. Only a test's own call to
 * completeTestPurchase makes a purchase, which is then reported, can be acknowledged, and is
 * returned by later purchase queries.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_NOT_OWNED = 8;
    }

    private static final Map<String, String> PRICES = Map.of(
            "1_month_subs", "$4.99",
            "1_year_subs", "$29.99",
            "1_year_subs_3_day_free_trial", "$29.99");

    private final PurchasesUpdatedListener listener;
    private final List<Purchase> owned = new ArrayList<>();
    private boolean ready;
    /** The SKU of the last billing flow the app opened. */
    public String launchedSku;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Answers at once on the calling thread, unlike Play Billing, which answers later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(ok());
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.skus) {
                String price = PRICES.get(sku);
                if (price != null) {
                    details.add(new SkuDetails(new JSONObject().put("productId", sku).put("price", price).put("type", params.type).toString()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        responseListener.onSkuDetailsResponse(ready ? ok() : disconnected(), details);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(ready ? ok() : disconnected(), ready ? new ArrayList<>(owned) : new ArrayList<>());
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        launchedSku = params.skuDetails.getSku();
        return ok();
    }

    /**
     * Answers even when not connected; Play Billing then gives SERVICE_DISCONNECTED.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                responseListener.onAcknowledgePurchaseResponse(ok());
                return;
            }
        }
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "not owned"));
    }

    /** For tests only: the user buys sku in the store's own screen. */
    public Purchase completeTestPurchase(String sku) throws JSONException {
        Purchase purchase = new Purchase(new JSONObject().put("productId", sku).put("purchaseTime", System.currentTimeMillis())
                .put("purchaseToken", UUID.randomUUID().toString()).put("purchaseState", 1).toString(), "");
        owned.add(purchase);
        listener.onPurchasesUpdated(ok(), List.of(purchase));
        return purchase;
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
    }
}
