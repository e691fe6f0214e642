package com.ralsalia.free.ui;

import android.view.MenuItem;

import androidx.lifecycle.ViewModelLazy;

import app.databinding.AddLinkBinding;
import app.di.BaseBindingActivity;
import app.ui.listeners.AddLinkClickListener;
import app.viewmodel.ShortcutViewModel;

import kotlin.Lazy;

import kotlin.jvm.JvmClassMappingKt;

public final class AddLinkActivity extends BaseBindingActivity<AddLinkBinding> {
    /**
     * Created on first access from this activity's own store and default factory, so the instance
     * lives in that store and is reused while the store exists.
     */
    public final Lazy viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ShortcutViewModel.class), new AddLinkStoreProvider(this), new AddLinkFactoryProvider(this));
    @Override
    public void initViews() {
        setSupportActionBar(((AddLinkBinding) binding).toolbar);
        ((AddLinkBinding) binding).urlInput.setText("http://");
        ((AddLinkBinding) binding).addButton.setOnClickListener(new AddLinkClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes the screen; every other menu item falls through to the superclass
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
