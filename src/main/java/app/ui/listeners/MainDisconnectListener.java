/*
 * Turns the disconnect confirmation into a coroutine run on the main activity, which stops the VPN
 * through the view model and then shows an ad.
 */
package app.ui.listeners;

import app.dialog.DisconnectDialog;
import com.ralsalia.free.ui.MainActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Callback bound to the main screen disconnect action
 */
public final class MainDisconnectListener implements DisconnectDialog.DisconnectCallback {

    public final MainActivity activity;

    public MainDisconnectListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAction() {
        // The lifecycle scope ties the coroutine to the activity, so it is cancelled if the
        // activity is destroyed first; the null completion is replaced when launch builds the
        // running copy through create.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisconnectCoroutine(this.activity, null));
    }

}
