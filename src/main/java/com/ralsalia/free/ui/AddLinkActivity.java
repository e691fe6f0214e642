package com.ralsalia.free.ui;

import android.view.MenuItem;

import androidx.lifecycle.ViewModelLazy;

import com.vpn.app.databinding.AddLinkBinding;
import app.di.BaseBindingActivity;
import com.vpn.app.listeners.AddLinkClickListener;
import app.viewmodel.ShortcutViewModel;

import kotlin.Lazy;

import p.v.b.l_2;

/**
 * Screen for entering a link, with its view model taken from this activity's view model store.
 */
public final class AddLinkActivity extends BaseBindingActivity<AddLinkBinding> {
    /**
     * The view model is created on first access and shared with anything else using this
     * activity's store and ShortcutViewModel.
     */
    public final Lazy viewModel = new ViewModelLazy(l_2.a(ShortcutViewModel.class), new AddLinkStoreProvider(this), new AddLinkFactoryProvider(this));
    public static final int defaultId = 0;
    @Override
    public void initViews() {
        z(((AddLinkBinding) binding).toolbar);
        ((AddLinkBinding) binding).urlInput.setText("http://");
        ((AddLinkBinding) binding).addButton.setOnClickListener(new AddLinkClickListener(this));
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
