/*
 * Handles a tap on an app in the proxy list. It flips that app's selected flag in the shared app
 * list, refreshes that row, syncs the select-all icon with whether every app is now selected, and
 * saves the selection through the activity.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.ralsalia.free.ui.ProxyActivity;
import app.ui.adapter.ImageItemAdapter;
import app.apps.InstalledApp;
import app.databinding.ProxyBinding;

import java.util.Iterator;

/**
 * Listen to app item clicks
 */
public final class ProxyItemClickListener implements OnItemClickListener {
    public final ProxyActivity activity;

    public ProxyItemClickListener(ProxyActivity proxyActivity) {
        this.activity = proxyActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        ProxyActivity proxyActivity = this.activity;
        // The click position indexes both the static app list and the adapter data, so both must
        // keep the same order.
        InstalledApp installedApp = ProxyActivity.appList.get(i);
        boolean allSelected = true;
        installedApp.selected = !installedApp.selected;
        ImageItemAdapter imageAdapter = proxyActivity.getAdapter();
        // replace the item in the adapter and notify the change
        if (i < imageAdapter.getData().size()) {
            // Replaces the item and notifies a change to exactly one item at position i.
            imageAdapter.setData(i, installedApp);
        }
        ImageView imageView = ((ProxyBinding) proxyActivity.binding).allSelect;
        Iterator<InstalledApp> it = ProxyActivity.appList.iterator();
        // Stops at the first unselected app, and an empty list leaves allSelected true. For
        // example, with three apps where only the third was unselected, tapping it makes all three
        // selected and the icon shows selected.
        while (true) {
            if (it.hasNext()) {
                if (!it.next().selected) {
                    allSelected = false;
                    break;
                }
            } else {
                break;
            }
        }
        imageView.setSelected(allSelected);
        proxyActivity.saveSelectedApps();
    }
}
