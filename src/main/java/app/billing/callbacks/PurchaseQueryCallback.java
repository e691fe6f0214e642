package app.billing.callbacks;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

/**
 * class for updating the callback for the purchase request
 * */
public final class PurchaseQueryCallback implements n.b.a.a.h {
    public static final PurchaseQueryCallback instance = new PurchaseQueryCallback();

    public final void a(n.b.a.a.g billingResult, List purchases) {
        AppState appState = AppState.instance;
        p.v.b.g.e(billingResult, "p0");
        p.v.b.g.e(purchases, "p1");
        // Any non-empty result counts as subscribed, whatever the state of each purchase.
        if (purchases.isEmpty()) {
            AppState.isSubUser = false;
        } else {
            AppState.isSubUser = true;
            // The purchases are published only when non-empty, so an empty result leaves the
            // previous list in place.
            AppState.purchases.h(purchases);
            Iterator iterator = purchases.iterator();

            while (iterator.hasNext()) {
                Object purchase = iterator.next();
                String message = p.v.b.g.j("Purchase-", (Purchase) purchase);
                Object[] args = new Object[0];
                u.a.a.d.a(message, args);
            }
        }

        // Logged on every result, including failures, which still pass a purchases list here.
        String message = p.v.b.g.j("isSubUser=", AppState.isSubUser);
        Object[] args = new Object[0];
        u.a.a.d.a(message, args);
    }
}
