package com.ralsalia.free.ui;

import android.view.MenuItem;

import com.vpn.app.databinding.FAQBinding;
import app.di.BaseBindingActivity;
import com.vpn.app.listeners.FaqFifthListener;
import com.vpn.app.listeners.FaqFirstListener;
import com.vpn.app.listeners.FaqFourthListener;
import com.vpn.app.listeners.FaqSecondListener;
import com.vpn.app.listeners.FaqThirdListener;

/**
 * Screen of five FAQ entries, each toggled by its own listener.
 */
public final class FAQActivity extends BaseBindingActivity<FAQBinding> {
	public static final int defaultId = 0;

    @Override
    public void initViews() {
        z(((FAQBinding) binding).toolbar);
        m.b.c.a actionBar = v();
        if (actionBar != null) {
            actionBar.m(true);
        }
        // Each listener gets the whole binding so it can change its own entry's views.
        FAQBinding fAQBinding = (FAQBinding) binding;
        fAQBinding.firstItem.setOnClickListener(new FaqFirstListener(fAQBinding));
        fAQBinding.secondItem.setOnClickListener(new FaqSecondListener(fAQBinding));
        fAQBinding.thirdItem.setOnClickListener(new FaqThirdListener(fAQBinding));
        fAQBinding.fourthItem.setOnClickListener(new FaqFourthListener(fAQBinding));
        fAQBinding.fifthItem.setOnClickListener(new FaqFifthListener(fAQBinding));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen; other items fall through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
