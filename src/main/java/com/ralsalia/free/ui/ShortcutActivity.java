/*
 * Shortcut picker screen: an adapter lists app entries, with taps on each row's checkbox sent to a
 * listener holding this activity, and a separate row's clicks go to another listener. Entries come
 * from a static cache when it holds any, otherwise from the view model's load, and two LiveData
 * observers then update the screen. The three static lists outlive the activity and are shared
 * with code that receives it.
 */
package com.ralsalia.free.ui;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.ShortcutBinding;
import app.di.BaseBindingActivity;
import app.data.AppEntry;
import app.ui.adapter.InstalledAppAdapter;
import app.ui.listeners.AddShortcutClickListener;
import app.ui.listeners.ShortcutActivityHolder;
import app.ui.listeners.ShortcutListObserver;
import app.ui.listeners.ShortcutMergeObserver;
import app.viewmodel.ShortcutViewModel;

import com.ralsalia.free.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;



public final class ShortcutActivity extends BaseBindingActivity<ShortcutBinding> {
    /**
     * Keyed by class in this activity's own store, so it is a different instance from the one
     * AddLinkActivity keeps in its store.
     */
    public final Lazy viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ShortcutViewModel.class), new ShortcutStoreProvider(this), new ShortcutFactoryProvider(this));
    public final Lazy adapter = LazyKt.lazy(ShortcutAdapterFactory.INSTANCE);
    /**
     * Static, so contents survive leaving and reopening the screen; all three start empty.
     */
    public static List<AppEntry> shortcuts = new ArrayList<>();
    public static List<AppEntry> pendingShortcuts = new ArrayList<>();
    public static List<AppEntry> shortcutCache = new ArrayList<>();

    @Override
    public void initViews() {
        setSupportActionBar(((ShortcutBinding) binding).toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((ShortcutBinding) binding).recyclerView.setAdapter(getAdapter());
        // Register child clicks on the app checkbox
        InstalledAppAdapter quickAdapter = getAdapter();
        // A one-element array holding only the checkbox id; each id listed is registered so taps
        // on that child view reach the child-click listener set below.
        int[] viewIds = new int[1];
        viewIds[0] = R.id.app_check;
        for (int viewId : viewIds) {
            quickAdapter.addChildClickViewIds(viewId);
        }
        getAdapter().setOnItemChildClickListener(new ShortcutActivityHolder(this));
        // A cached list is shown without reloading; when it is empty the load runs and the
        // observer below fills the adapter.
        if (shortcutCache.size() > 0) {
            getAdapter().setList(shortcutCache);
        } else {
            // Load the installed apps in the view model's scope
            ShortcutViewModel viewModel = getViewModel();
            // Runs in the view model's scope so the load stops when the view model is cleared.
            viewModel.getInstalledApps();
        }
        getViewModel().getInstalledAppsData().observe(this, new ShortcutListObserver(this));
        getViewModel().installedApps.observe(this, new ShortcutMergeObserver(this));
        ((ShortcutBinding) binding).rlAddWeb.setOnClickListener(new AddShortcutClickListener(this));
    }


    public final InstalledAppAdapter getAdapter() {
        return (InstalledAppAdapter) adapter.getValue();
    }

    public final ShortcutViewModel getViewModel() {
        return (ShortcutViewModel) viewModel.getValue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes the screen; other items fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
