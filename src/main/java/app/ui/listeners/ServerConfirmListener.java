package app.ui.listeners;

import app.dialog.DisconnectDialog;
import app.stub.StubMarker;
import com.ralsalia.free.ui.ServerActivity;

/**
 * Listener for server change confirmation
 */
@p.g
public final class ServerConfirmListener implements DisconnectDialog.DisconnectCallback {
    public final ServerActivity activity;

    public ServerConfirmListener(ServerActivity serverActivity) {
        this.activity = serverActivity;
    }

    @Override
    public void onAction() {
        s.a.a.c eventBus = s.a.a.c.b();
        StubMarker stubMarker = new StubMarker();
        // The marker event is posted to the default bus before the server change, so subscribers
        // are told first.
        eventBus.f(stubMarker);
        this.activity.getViewModel().applyServerChange();
    }
}
