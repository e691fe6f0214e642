package app.ui.listeners;

import com.ralsalia.free.net.model.VpnModel;
import com.ralsalia.free.ui.MainActivity;

/**
 * Observer passing a changed server on to the main view model
 */
@p.g
public final class ServerChangeObserver<T> implements m.q.w<T> {
    public final MainActivity activity;

    public ServerChangeObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(T value) {
        // The cast assumes the observed live data only ever emits VpnModel.Server values.
        VpnModel.Server server = (VpnModel.Server) value;
        // Forwarding into selectedServer lets the view model's own observers react to the new
        // server.
        this.activity.getMainViewModel().selectedServer.j(server);
    }
}
