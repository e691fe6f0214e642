/*
 * Keeps the main screen in step with a connection state stream. Each state becomes a case number
 * through the activity's switch map. Each case then sets the progress bar drawable, the connect
 * text, which of the connect, connecting and connected views is shown, the two side animations,
 * and which view animation plays. Only the activity's binding is written, and the activity's
 * progress job is read to hold back the connected layout. States that map to no case leave the
 * screen as it was.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ralsalia.free.R;
import com.ralsalia.free.ui.MainActivity;
import app.databinding.ActivityMainBinding;
import kotlinx.coroutines.Job;
import vpn.core.connection.state.ConnectState;

/**
 * Observer to a connection state live data, updates UI connection status on changes
 */
public final class ConnectionStateObserver<T> implements Observer<T> {
    /**
     * Source of the binding, drawables and progress job for every update.
     */
    public final MainActivity activity;

    public ConnectionStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(T value) {
        ConnectState connectState = (ConnectState) value;
        // A null state becomes -1 and matches none of the cases 1, 2 or 3, so it falls through to
        // the final return and changes nothing; any other unmapped value is ignored the same way.
        int i = connectState == null ? -1 : MainActivity.ConnectStateSwitchMap.connectStateOrdinals[connectState.ordinal()];
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    Job progressJob = this.activity.progressJob;
                    // While a progress job is still running, the connected layout is skipped and
                    // this observer does not retry it, so the screen keeps its current look until
                    // another state value arrives.
                    if (progressJob == null || progressJob.isCompleted()) {
                        ((ActivityMainBinding) this.activity.binding).progressBar.setProgressDrawable(this.activity.getDrawable(R.drawable.progressbar_connected_bg));
                        ((ActivityMainBinding) this.activity.binding).connectText.setText(R.string.disconnect);
                        View connectedView = ((ActivityMainBinding) this.activity.binding).connectedView;
                        connectedView.setVisibility(View.VISIBLE);
                        View connectingView = ((ActivityMainBinding) this.activity.binding).connectingView;
                        connectingView.setVisibility(View.GONE);
                        View connectView = ((ActivityMainBinding) this.activity.binding).connectView;
                        connectView.setVisibility(View.GONE);
                        View animWifi = ((ActivityMainBinding) this.activity.binding).animWifi;
                        // Only the connected case makes the two side animations visible; the other
                        // cases set them INVISIBLE, which keeps their layout space.
                        animWifi.setVisibility(View.VISIBLE);
                        View animRepair = ((ActivityMainBinding) this.activity.binding).animRepair;
                        animRepair.setVisibility(View.VISIBLE);
                        ((ActivityMainBinding) this.activity.binding).connectedView.playAnimation();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            ((ActivityMainBinding) this.activity.binding).progressBar.setProgressDrawable(this.activity.getDrawable(R.drawable.progressbar_connecting_bg));
            // Connecting case: the connecting view becomes the only one of the three shown, and
            // the connect text keeps whatever the previous case set.
            View connectingView = ((ActivityMainBinding) this.activity.binding).connectingView;
            connectingView.setVisibility(View.VISIBLE);
            View connectView = ((ActivityMainBinding) this.activity.binding).connectView;
            connectView.setVisibility(View.GONE);
            View connectedView = ((ActivityMainBinding) this.activity.binding).connectedView;
            connectedView.setVisibility(View.GONE);
            View animWifi = ((ActivityMainBinding) this.activity.binding).animWifi;
            animWifi.setVisibility(View.INVISIBLE);
            View animRepair = ((ActivityMainBinding) this.activity.binding).animRepair;
            animRepair.setVisibility(View.INVISIBLE);
            ((ActivityMainBinding) this.activity.binding).connectingView.playAnimation();
            return;
        }
        ((ActivityMainBinding) this.activity.binding).progressBar.setProgressDrawable(this.activity.getDrawable(R.drawable.progressbar_noconnect_bg));
        ((ActivityMainBinding) this.activity.binding).connectText.setText(R.string.connect);
        // Idle case: the connect view is shown again with the connect label, and both view
        // animations are cancelled below so neither keeps playing.
        View connectView = ((ActivityMainBinding) this.activity.binding).connectView;
        connectView.setVisibility(View.VISIBLE);
        View connectingView = ((ActivityMainBinding) this.activity.binding).connectingView;
        connectingView.setVisibility(View.GONE);
        View connectedView = ((ActivityMainBinding) this.activity.binding).connectedView;
        connectedView.setVisibility(View.GONE);
        View animWifi = ((ActivityMainBinding) this.activity.binding).animWifi;
        animWifi.setVisibility(View.INVISIBLE);
        View animRepair = ((ActivityMainBinding) this.activity.binding).animRepair;
        animRepair.setVisibility(View.INVISIBLE);
        ((ActivityMainBinding) this.activity.binding).connectingView.cancelAnimation();
        ((ActivityMainBinding) this.activity.binding).connectedView.cancelAnimation();
    }
}
