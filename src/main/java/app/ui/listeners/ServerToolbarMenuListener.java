/*
 * Handles the server screen's toolbar. Only the refresh item acts, and it does nothing while a
 * refresh is already running. With VpnManager.initialized set, it shows the disconnect dialog,
 * unless it is already showing, with a ServerConfirmListener; otherwise it asks the view model to
 * fetch the servers. Every item click is reported as handled by returning true.
 */
package app.ui.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.R;
import com.ralsalia.free.ui.ServerActivity;

import app.config.manager.VpnManager;
import app.databinding.ServerBinding;
import app.dialog.DisconnectDialog;

public final class ServerToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
	public final ServerActivity activity;

	public ServerToolbarMenuListener(ServerActivity serverActivity) {
		this.activity = serverActivity;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		ServerActivity activity = this.activity;
		ServerActivity serverActivity = ServerActivity.instance;
		if (menuItem.getItemId() == R.id.menu_toolbar_refresh) {
			ViewBinding binding = activity.binding;
			if (!((ServerBinding) binding).refreshLayout.isRefreshing()) {
				if (VpnManager.initialized) {
					if (!((DisconnectDialog) activity.disconnectDialog.getValue()).isShowing()) {
						DisconnectDialog disconnectDialog = (DisconnectDialog) activity.disconnectDialog.getValue();
						disconnectDialog.setCallback(new ServerConfirmListener(activity));
						disconnectDialog.show();
					}
				} else {
					activity.getViewModel().fetchServers();
				}
			}
		}
		return true;
	}
}
