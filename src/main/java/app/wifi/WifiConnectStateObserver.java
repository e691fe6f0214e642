/*
 * Observes Wi-Fi connection states for the list screen. When a connection completes, it shows a
 * success toast, opens the home screen and closes the list.
 */
package app.wifi;

import android.content.Intent;
import android.net.NetworkInfo.DetailedState;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ralsalia.free.R;
import com.ralsalia.free.wifi.WifiHomeActivity;
import com.ralsalia.free.wifi.WifiListActivity;

public final class WifiConnectStateObserver implements Observer<DetailedState> {
    public final WifiListActivity activity;

    public WifiConnectStateObserver(WifiListActivity wifiListActivity) {
        this.activity = wifiListActivity;
    }

    @Override
    public final void onChanged(DetailedState detailedState) {
        // Only a CONNECTED state that directly follows OBTAINING_IPADDR counts, so an already
        // connected network reported again does not reopen the home screen.
        if (detailedState == DetailedState.CONNECTED && this.activity.lastState == DetailedState.OBTAINING_IPADDR) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, this.activity.getString(R.string.wifi_connect_succeed), 0).show();
            this.activity.startActivity(new Intent(this.activity, WifiHomeActivity.class));
            this.activity.finish();
        }
        // The state is stored after the check so the next change compares against this one.
        this.activity.lastState = detailedState;
    }
}
