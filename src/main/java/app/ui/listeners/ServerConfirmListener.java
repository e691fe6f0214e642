package app.ui.listeners;

import app.dialog.DisconnectDialog;
import app.event.ServerChangedEvent;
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
        ServerChangedEvent event = new ServerChangedEvent();
        // The event is posted to the default bus before the server change, so subscribers
        // are told first.
        eventBus.post(event);
        this.activity.getViewModel().fetchServers();
    }
}
