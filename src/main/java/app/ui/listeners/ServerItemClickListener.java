/*
 * Handles a tap on row i of the server list. While VpnManager.initialized is set, it only shows
 * the change-server dialog, unless it is already showing, with a ServerSelectListener for that
 * row. For a row whose server isVip, a user without AppState.isSubscribed is sent to
 * SubscribeActivity instead. Otherwise every server in the shared serverCache is marked selected
 * only when its position equals i, the adapter is refreshed, and the activity finishes with result
 * code 1000, carrying the chosen server under "select_server".
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.ralsalia.free.billing.SubscribeActivity;
import com.ralsalia.free.net.model.VpnModel;
import com.ralsalia.free.ui.ServerActivity;

import java.util.Iterator;

import app.billing.callbacks.AppState;
import app.config.manager.VpnManager;
import app.dialog.DisconnectDialog;
import kotlin.collections.CollectionsKt;

public final class ServerItemClickListener implements OnItemClickListener {
	public final ServerActivity activity;

	public ServerItemClickListener(ServerActivity serverActivity) {
		this.activity = serverActivity;
	}

	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
		ServerActivity activity = this.activity;
		ServerActivity serverActivity = ServerActivity.instance;
		if (VpnManager.initialized) {
			if (!((DisconnectDialog) activity.changeServerDialog.getValue()).isShowing()) {
				DisconnectDialog disconnectDialog = (DisconnectDialog) activity.changeServerDialog.getValue();
				disconnectDialog.setCallback(new ServerSelectListener(i, activity));
				disconnectDialog.show();
				return;
			}
			return;
		} else if (ServerActivity.serverCache.get(i).isVip()) {
			AppState appState = AppState.INSTANCE;
			if (!AppState.isSubscribed) {
				activity.startActivity(new Intent(activity, SubscribeActivity.class));
				return;
			}
			// Example: with three servers and i = 1, only the second is marked selected, and the
			// first and third are cleared.
			Iterator<VpnModel.Server> it = ServerActivity.serverCache.iterator();
			int index = 0;
			while (it.hasNext()) {
				Object next = it.next();
				int nextIndex = index + 1;
				if (index >= 0) {
					((VpnModel.Server) next).setSelected(i == index);
					index = nextIndex;
				} else {
					CollectionsKt.throwIndexOverflow();
					throw null;
				}
			}
			activity.getAdapter().setList(ServerActivity.serverCache);
			activity.setResult(1000, new Intent().putExtra("select_server", ServerActivity.serverCache.get(i)));
			activity.finish();
			return;
		} else {
			// Rows that are not VIP reach the same selection path without the subscription check.
			Iterator<VpnModel.Server> it2 = ServerActivity.serverCache.iterator();
			int index2 = 0;
			while (it2.hasNext()) {
				Object next2 = it2.next();
				int nextIndex2 = index2 + 1;
				if (index2 >= 0) {
					((VpnModel.Server) next2).setSelected(i == index2);
					index2 = nextIndex2;
				} else {
					CollectionsKt.throwIndexOverflow();
					throw null;
				}
			}
			activity.getAdapter().setList(ServerActivity.serverCache);
			activity.setResult(1000, new Intent().putExtra("select_server", ServerActivity.serverCache.get(i)));
			activity.finish();
			return;
		}
	}
}
