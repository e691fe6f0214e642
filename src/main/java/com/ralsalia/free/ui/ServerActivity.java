/*
 * Server list screen: the list comes from a static cache when it holds entries, otherwise from the
 * view model's fetch, and two LiveData observers then update the adapter and the refresh spinner.
 * Item and toolbar-menu clicks go to listeners that receive this activity. Leaving by back or by
 * the up arrow starts MainActivity through returnToMain, which may also show an ad. The view
 * model, adapter and both dialogs are created lazily on first access.
 */
package com.ralsalia.free.ui;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralsalia.free.R;
import app.ads.AdManager;
import app.config.NetConfig;
import app.databinding.ServerBinding;
import app.di.BaseBindingActivity;
import app.dialog.DisconnectDialog;
import app.ui.adapter.ServerAdapter;
import app.ui.listeners.ServerItemClickListener;
import app.ui.listeners.ServerListObserver;
import app.ui.listeners.ServerRefreshObserver;
import app.ui.listeners.ServerToolbarMenuListener;
import app.viewmodel.ServerViewModel;

import com.ralsalia.free.net.model.VpnModel;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.ActionBar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServerActivity extends BaseBindingActivity<ServerBinding> {

    /**
     * Static, so it outlives this activity; when non-empty, initViews shows it directly instead of
     * fetching again.
     */
    public static List<VpnModel.Server> serverCache = new ArrayList<>();

    /**
     * Resolved through Koin with this activity's store as owner; NONE mode skips locking, so the
     * lazy must be read from one thread only.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServerViewModelProvider(this, null, null, new ServerViewModelFactory(this), null));
    public final Lazy adapter = LazyKt.lazy(ServerAdapterFactory.INSTANCE);
    /**
     * Built on first use and then reused; this dialog is given the change-server tag.
     */
    public final Lazy changeServerDialog = LazyKt.lazy(new ChangeServerFactory());
    public final Lazy disconnectDialog = LazyKt.lazy(new DisconnectDialogFactory());
    public static final ServerActivity instance = null;

    private final class ChangeServerFactory extends Lambda implements Function0 {
        ChangeServerFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new DisconnectDialog(ServerActivity.this, "change_server");
        }
    }

    private final class DisconnectDialogFactory extends Lambda implements Function0 {
        DisconnectDialogFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new DisconnectDialog(ServerActivity.this, null, 2);
        }
    }

    @Override
    public void initViews() {
        setSupportActionBar(((ServerBinding) binding).toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((ServerBinding) binding).toolbar.setOnMenuItemClickListener(new ServerToolbarMenuListener(this));
        ((ServerBinding) binding).recyclerView.setAdapter(getAdapter());
        SwipeRefreshLayout swipeRefreshLayout = ((ServerBinding) binding).refreshLayout;
        // Turns off the pull gesture, so the layout never starts a refresh on its own.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color);
        // Position the refresh spinner's end offset
        int spinnerEnd = 100 + 490;
        // The spinner stops 590 pixels (100 + 490) below the top; true lets it scale while it
        // slides in.
        swipeRefreshLayout.setProgressViewEndTarget(true, spinnerEnd);
        // With an empty cache, fetchServers loads the list and the observer below fills the
        // adapter; otherwise the cached list is shown at once.
        if (serverCache.isEmpty()) {
            getViewModel().fetchServers();
        } else {
            getAdapter().setList(serverCache);
        }
        // Both observers are bound to this activity's lifecycle and stop receiving updates once it
        // is destroyed.
        getViewModel().getServerListLiveData().observe(this, new ServerListObserver(this));
        getViewModel().getLoadingLiveData().observe(this, new ServerRefreshObserver(this));
        getAdapter().setOnItemClickListener(new ServerItemClickListener(this));
    }

    public final ServerAdapter getAdapter() {
        return (ServerAdapter) adapter.getValue();
    }

    public final ServerViewModel getViewModel() {
        return (ServerViewModel) viewModel.getValue();
    }

    /**
     * Opens the main screen; when the config asks for an ad after the click, the start ad is shown as well.
     */
    public final void returnToMain() {
        startActivity(new Intent(this, MainActivity.class));
        if (NetConfig.clickAfterAd) {
            AdManager.INSTANCE.showAd("start", this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back reopens the main screen through returnToMain instead of only finishing.
        returnToMain();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_menu_server, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            returnToMain();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
