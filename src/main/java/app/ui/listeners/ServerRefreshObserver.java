/*
 * Mirrors each Boolean the observed data emits onto the server screen's swipe refresh spinner,
 * showing it on true and hiding it on false. The activity is read through its BaseBindingActivity
 * type to reach the binding, which is cast to ServerBinding.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.ui.ServerActivity;

import app.databinding.ServerBinding;
import app.di.BaseBindingActivity;

public final class ServerRefreshObserver implements Observer {
	public final ServerActivity activity;

	public ServerRefreshObserver(ServerActivity serverActivity) {
		this.activity = serverActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		BaseBindingActivity activity = this.activity;
		Boolean bool = (Boolean) obj;
		ServerActivity serverActivity = ServerActivity.instance;
		ViewBinding binding = activity.binding;
		SwipeRefreshLayout swipeRefreshLayout = ((ServerBinding) binding).refreshLayout;
		swipeRefreshLayout.setRefreshing(bool);
	}
}
