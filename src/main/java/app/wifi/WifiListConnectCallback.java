/*
 * Permission callback for the Wi-Fi list screen. When every requested permission is granted, it
 * publishes the current connection info and starts a scan job in the activity's lifecycle scope;
 * any denial closes the screen.
 */
package app.wifi;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ralsalia.free.wifi.WifiListActivity;

import com.hjq.permissions.OnPermissionCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;
import java.util.Objects;

public final class WifiListConnectCallback implements OnPermissionCallback {
    public final WifiListActivity activity;

    public WifiListConnectCallback(WifiListActivity wifiListActivity) {
        this.activity = wifiListActivity;
    }

    // Permissions granted: loading starts only when all of them were granted.
    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        // A partial grant does nothing here and leaves the screen open without loading anything.
        if (allGranted) {
            // This is published before the scan starts, so observers can show the current SSID
            // straight away.
            WifiController.wifiInfo.setValue(WifiController.wifiManager.getConnectionInfo());
            WifiListActivity wifiListActivity = this.activity;
            Objects.requireNonNull(wifiListActivity);
            // The job is tied to the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed. DEFAULT start schedules it immediately.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(wifiListActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ScanStartJob(wifiListActivity).invoke(continuation));
        }
    }

    // Permissions denied.
    @Override
    public void onDenied(List<String> permissions, boolean permanently) {
        // This closes the list screen whether or not the denial is permanent.
        this.activity.finish();
    }
}
