/*
 * Replaces the shared serverCache with each new server list the observed data emits, so that item
 * clicks index into the same rows shown, then gives that list to the adapter.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.ralsalia.free.net.model.VpnModel;
import com.ralsalia.free.ui.ServerActivity;

import java.util.List;

public final class ServerListObserver implements Observer {
	public final ServerActivity activity;

	public ServerListObserver(ServerActivity serverActivity) {
		this.activity = serverActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		ServerActivity activity = this.activity;
		List<VpnModel.Server> list = (List) obj;
		ServerActivity serverActivity = ServerActivity.instance;
		ServerActivity.serverCache.clear();
		ServerActivity.serverCache.addAll(list);
		activity.getAdapter().setList(list);
	}
}
