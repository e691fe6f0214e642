/*
 * Shows the subscription offer: it observes SKU prices, wires the monthly and yearly plans and the
 * close icon to their listeners, and leaves the free option inert. It registers on the default
 * EventBus in initViews and unregisters in onDestroy. A PayEvent received in between closes the
 * screen.
 */
package com.ralsalia.free.billing;

import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.di.BaseBindingActivity;
import app.billing.callbacks.AppState;
import app.billing.callbacks.CloseClickListener;
import app.billing.callbacks.MonthlyPlanClickListener;
import app.billing.callbacks.NoOpClickListener;
import modules.app.client.billing.PayEvent;
import app.billing.callbacks.SkuPricesObserver;
import app.billing.callbacks.YearlyPlanClickListener;
import app.databinding.SubscribeBinding;

public final class SubscribeActivity extends BaseBindingActivity<SubscribeBinding> {
    public static final int defaultStatus = 0;

    @Override
    public void initViews() {
        AppState.skuPrices.observe(this, new SkuPricesObserver(this));

        binding.monthLayout.setOnClickListener(new MonthlyPlanClickListener(this));
        binding.yearLayout.setOnClickListener(new YearlyPlanClickListener(this));
        binding.freeLayout.setOnClickListener(NoOpClickListener.instance);

        EventBus.getDefault().register(this);
        binding.closeIcon.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back press skips the default handling and returns result 1001. A successful purchase
        // returns the same code, so the caller cannot tell the two apart by result code alone.
        setResult(1001);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public final void onPayEvent(PayEvent payEvent) {
        Toast.makeText(this, "Purchase successful", Toast.LENGTH_SHORT).show();
        setResult(1001);
        finish();
    }
}
