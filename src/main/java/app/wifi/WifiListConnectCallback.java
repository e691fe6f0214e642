package app.wifi;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ralsalia.free.wifi.WifiListActivity;

import app.coroutine.CoroutineHelpers;

import java.util.List;
import java.util.Objects;

public final class WifiListConnectCallback implements n.g.a.c {
    public final WifiListActivity activity;

    public WifiListConnectCallback(WifiListActivity wifiListActivity) {
        this.activity = wifiListActivity;
    }

    // Permissions granted: loading starts only when all of them were granted.
    @Override
    public void a(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            // Publishes the current connection before the scan starts, so the list can mark the
            // connected network.
            WifiScanRepository.connectionInfo.j(WifiScanRepository.wifiManager.getConnectionInfo());
            WifiListActivity wifiListActivity = this.activity;
            Objects.requireNonNull(wifiListActivity);
            // Tied to the activity's lifecycle scope, so the scan job is cancelled when the
            // activity is destroyed.
            CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(wifiListActivity), null, null,
                    new WifiListScanJob(wifiListActivity, null), 3, null);
        }
    }

    // Permissions denied.
    @Override
    public void b(List<String> permissions, boolean permanently) {
        // Without the permissions the list cannot be shown, so the screen closes.
        this.activity.finish();
    }
}
