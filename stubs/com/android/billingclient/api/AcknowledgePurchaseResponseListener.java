/*
 * Part of the stand-in for Google Play Billing, which cannot be reached here (see BillingClient).
 */
package com.android.billingclient.api;


public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
