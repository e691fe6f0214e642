/*
 * Toggles the select-all icon and copies its new state to every app in the proxy activity's static
 * list, then resets the adapter's list and saves the selection.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.ralsalia.free.ui.ProxyActivity;
import app.apps.InstalledApp;

import java.util.Iterator;

/**
 * Toggles the selection of all apps
 */
public final class SelectAllClickListener implements View.OnClickListener {
    public final ProxyActivity activity;
    public final ImageView selectAll;

    public SelectAllClickListener(ImageView imageView, ProxyActivity proxyActivity) {
        this.selectAll = imageView;
        this.activity = proxyActivity;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = this.selectAll;
        ProxyActivity proxyActivity = this.activity;
        // The icon is flipped first because the loop below reads its new state: selected marks
        // every app selected, and unselected clears every app.
        imageView.setSelected(!imageView.isSelected());
        Iterator<InstalledApp> it = ProxyActivity.appList.iterator();
        while (it.hasNext()) {
            it.next().selected = imageView.isSelected();
        }
        proxyActivity.getAdapter().setList(ProxyActivity.appList);
        proxyActivity.saveSelectedApps();
    }
}
