/*
 * Observes a list of purchases and writes an expiry date for the first one into the account
 * screen's expiryDate text. The date is the purchase time plus a fixed number of days chosen by
 * the purchase's first SKU, formatted as year-month-day.
 */
package app.billing.callbacks;

import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.ralsalia.free.billing.AccountActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.databinding.AccountBinding;
import app.di.BaseBindingActivity;

import androidx.lifecycle.Observer;


/**
 * Shows the expiry date of the first purchase, computed from its purchase time and plan.
 */
public final class AccountExpiryListener implements Observer<Object> {

    public final AccountActivity activity;

    public AccountExpiryListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        BaseBindingActivity this$0 = activity;
        List list = (List) t;

        int i = AccountActivity.defaultStatus;
        // Only the first purchase in the list is used, and an empty list leaves the text
        // unchanged.
        Purchase purchase = (Purchase) kotlin.collections.CollectionsKt.firstOrNull(list);
        if (purchase != null) {
            // Stays 0 when the SKU is null or matches no case, and then Date(0) is what gets
            // formatted.
            long time = 0;
            String sku;

            List<String> skuList = purchase.getSkus();
            long purchaseTime = purchase.getPurchaseTime();

            Object obj = kotlin.collections.CollectionsKt.firstOrNull(skuList);

            sku = (String) obj;
            if (sku != null) {
                switch (sku) {
                    case "1_month_subs":
                        // For example, a purchase time of 0 gives 0 + 30 × 86,400,000 =
                        // 2,592,000,000 ms.
                        time = purchaseTime + TimeUnit.DAYS.toMillis(30);
                        break;
                    case "1_year_subs":
                        time = purchaseTime + TimeUnit.DAYS.toMillis(365);
                        break;
                    case "1_year_subs_3_day_free_trial":
                        time = purchaseTime + TimeUnit.DAYS.toMillis(30);
                        break;
                }

            }


            TextView expiryText = ((AccountBinding) this$0.binding).expiryDate;
            // The pattern is applied with the device's default locale and time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String date = simpleDateFormat.format(new Date(time));
            expiryText.setText(date);
        }

    }
}
