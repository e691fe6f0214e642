/*
 * Shows the FAQ screen: each of the five item views gets its own click listener built around the
 * same binding, so a click can change any view in the layout, and the up arrow closes the screen.
 */
package com.ralsalia.free.ui;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import app.databinding.FaqBinding;
import app.di.BaseBindingActivity;
import app.ui.listeners.FaqToggleFiveListener;
import app.ui.listeners.FaqToggleFourListener;
import app.ui.listeners.FaqToggleOneListener;
import app.ui.listeners.FaqToggleThreeListener;
import app.ui.listeners.FaqToggleTwoListener;

public final class FAQActivity extends BaseBindingActivity<FaqBinding> {

    @Override
    public void initViews() {
        setSupportActionBar(((FaqBinding) binding).toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Cast once into a local because all five listeners below need the same binding object.
        FaqBinding faqBinding = (FaqBinding) binding;
        faqBinding.firstItem.setOnClickListener(new FaqToggleOneListener(faqBinding));
        faqBinding.secondItem.setOnClickListener(new FaqToggleTwoListener(faqBinding));
        faqBinding.thirdItem.setOnClickListener(new FaqToggleThreeListener(faqBinding));
        faqBinding.fourthItem.setOnClickListener(new FaqToggleFourListener(faqBinding));
        faqBinding.fifthItem.setOnClickListener(new FaqToggleFiveListener(faqBinding));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes the activity; any other item goes to the default handling in the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
