/*
 * Forwards each server value it observes into the main view model's selected server LiveData,
 * including null.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.ralsalia.free.net.model.VpnModel;
import com.ralsalia.free.ui.MainActivity;

/**
 * Observer passing a changed server on to the main view model
 */
public final class ServerChangeObserver<T> implements Observer<T> {
    public final MainActivity activity;

    public ServerChangeObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(T value) {
        VpnModel.Server server = (VpnModel.Server) value;
        // setValue must run on the main thread, which holds because LiveData calls observers
        // there.
        this.activity.getMainViewModel().getSelectedServer().setValue(server);
    }
}
