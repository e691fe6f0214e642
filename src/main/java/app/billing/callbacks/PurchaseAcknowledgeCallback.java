package app.billing.callbacks;

import android.text.TextUtils;

import n.b.a.a.p_2;
import n.b.a.a.y;
import n.f.b.d.e.e.l_2;
import n.f.b.d.e.e.m_2;

/**
 * Callback for the purchase acknowledge
 */
public final class PurchaseAcknowledgeCallback implements n.b.a.a.b {
    public static final PurchaseAcknowledgeCallback instance;

    @Override
    public final void a(n.b.a.a.g billingResult) {
        AppState appState = AppState.instance;
        p.v.b.g.e(billingResult, "billingResult");
        String message = "acknowledgePurchase: " + billingResult.a + ' ';
        Object[] args = new Object[0];
        u.a.a.d.a(message, args);
        n.b.a.a.c billingClient = AppState.billingClient;
        if (billingClient == null) {
            p.v.b.g.l("billingClient");
            // Reached only when the client was never set; the check throws instead of returning.
            throw null;
        }

        // Re-query the subscriptions so the purchase state is refreshed
        PurchaseQueryCallback purchaseQueryCallback = PurchaseQueryCallback.instance;
        n.b.a.a.d client = (n.b.a.a.d) billingClient;
        // A disconnected client reports an empty purchase list through the same callback, which
        // marks the user as not subscribed.
        if (!client.a()) {
            m_2<Object> immutableList = n.f.b.d.e.e.k.b;
            purchaseQueryCallback.a(p_2.l, l_2.d);
        } else if (TextUtils.isEmpty("subs")) {
            n.f.b.d.e.e.a.f("BillingClient", "Please provide a valid SKU type.");
            m_2<Object> immutableList = n.f.b.d.e.e.k.b;
            purchaseQueryCallback.a(p_2.f, l_2.d);
        } else if (client.e(new n.b.a.a.k(client, "subs", purchaseQueryCallback), 30000L, new y(purchaseQueryCallback), client.b()) == null) {
            n.b.a.a.g result = client.d();
            m_2<Object> immutableList = n.f.b.d.e.e.k.b;
            purchaseQueryCallback.a(result, l_2.d);
        }

        // Posted whether or not the acknowledgement succeeded and before the re-query finishes.
        s.a.a.c.b().f(new PurchaseAcknowledgedEvent());
    }

    static {
        PurchaseAcknowledgeCallback callback = new PurchaseAcknowledgeCallback();
        instance = callback;
    }
}
