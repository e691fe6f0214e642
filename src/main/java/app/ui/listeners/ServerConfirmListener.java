package app.ui.listeners;

import app.dialog.DisconnectDialog;
import app.stub.StubMarker;
import com.ralsalia.free.ui.ServerActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Listener for server change confirmation
 */
public final class ServerConfirmListener implements DisconnectDialog.DisconnectCallback {
    public final ServerActivity activity;

    public ServerConfirmListener(ServerActivity serverActivity) {
        this.activity = serverActivity;
    }

    @Override
    public void onAction() {
        EventBus eventBus = EventBus.getDefault();
        StubMarker stubMarker = new StubMarker();
        // The marker event is posted to the default bus before the server change, so subscribers
        // are told first.
        eventBus.post(stubMarker);
        this.activity.getViewModel().fetchServers();
    }
}
