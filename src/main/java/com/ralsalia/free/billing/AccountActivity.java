/*
 * Shows the account screen: a toolbar with an Up button, the subscription status as VIP or free,
 * and an expiry line visible only to subscribers. Purchase changes are observed through
 * AccountExpiryListener, with this activity as the lifecycle owner.
 */
package com.ralsalia.free.billing;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.ralsalia.free.R;

import app.di.BaseBindingActivity;
import app.billing.callbacks.AccountExpiryListener;
import app.billing.callbacks.AppState;
import app.databinding.AccountBinding;

public final class AccountActivity extends BaseBindingActivity<AccountBinding> {
    public static final int defaultStatus = 0;

    @Override
    public void initViews() {
        setSupportActionBar(binding.toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.tvStatus.setText(getString(AppState.isSubscribed ? R.string.vip : R.string.free));

        binding.tvUntilTime.setVisibility(AppState.isSubscribed ? View.VISIBLE : View.GONE);

        AppState.purchases.observe(this, new AccountExpiryListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean executeFlag;

        // The toolbar Up button finishes this activity instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            executeFlag = true;
        } else {
            executeFlag = super.onOptionsItemSelected(item);
        }
        return executeFlag;
    }
}
