/*
 * Observes the SKU map and fills the subscribe screen's price texts from it. The yearly details
 * set both the yearly price and the free-trial line, while the monthly details set the monthly
 * price and reveal the save view. Each plan is handled on its own, so a map that holds only one
 * SKU updates just that part of the screen.
 */
package app.billing.callbacks;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.ralsalia.free.R;
import com.ralsalia.free.billing.SubscribeActivity;

import java.util.Map;

import androidx.lifecycle.Observer;

import app.databinding.SubscribeBinding;

/**
 * Fills the subscribe screen with the prices of the yearly and monthly plans.
 */
public final class SkuPricesObserver implements Observer<Object> {

    public final SubscribeActivity activity;

    public SkuPricesObserver(SubscribeActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onChanged(Object t) {
        SubscribeActivity this$0 = activity;
        // Keys are the SKU strings as stored by SkuDetailsCallback.
        Map obj = (Map) t;
        int i = SubscribeActivity.defaultStatus;
        SkuDetails yearlyDetails = (SkuDetails)obj.get("1_year_subs");
        // The library's formatted price string is inserted into the per_year and trial format
        // strings.
        if (yearlyDetails != null) {
            ((SubscribeBinding)this$0.binding).yearPrice.setText(this$0.getString(R.string.per_year, yearlyDetails.getPrice()));
            ((SubscribeBinding)this$0.binding).freeTrial.setText(this$0.getString(R.string._3_day_free_trial_then, yearlyDetails.getPrice()));
        }

        SkuDetails monthlyDetails = (SkuDetails)obj.get("1_month_subs");
        if (monthlyDetails != null) {
            ((SubscribeBinding)this$0.binding).monthPrice.setText(this$0.getString(R.string.per_month, monthlyDetails.getPrice()));
            View saveView = ((SubscribeBinding)this$0.binding).save;
            saveView.setVisibility(View.VISIBLE);
        }

    }
}
