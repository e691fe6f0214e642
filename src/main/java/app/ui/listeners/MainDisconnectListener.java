package app.ui.listeners;

import app.dialog.DisconnectDialog;
import com.ralsalia.free.ui.MainActivity;

/**
 * Callback bound to the main screen disconnect action
 */
@p.g
public final class MainDisconnectListener implements DisconnectDialog.DisconnectCallback {

    public final MainActivity activity;

    public MainDisconnectListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAction() {
        // The coroutine is tied to the activity's lifecycle scope, so it is cancelled if the
        // activity is destroyed before it runs.
        n.i.b.d.g.f0(m.q.p_2.a(this.activity), null, null, new DisconnectCoroutine(this.activity, null), 3, null);
    }

}
