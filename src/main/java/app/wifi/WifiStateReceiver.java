/*
 * Turns three Wi-Fi broadcasts (radio state, finished scans and connection changes) into updates
 * of WifiController's shared LiveData. Scan results are sorted strongest first and reduced to one
 * entry per SSID before they are published. Connection changes also derive a coarse network state
 * from the detailed state and the current switch value. Broadcasts with a missing or unlisted
 * action are ignored.
 */
package app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

import app.vpn.state.VpnState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Mirrors Wi-Fi broadcasts into WifiController's LiveData. setValue requires the main thread,
 * which is where receivers run by default.
 */
public final class WifiStateReceiver extends BroadcastReceiver {

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case "android.net.wifi.WIFI_STATE_CHANGED": {
                // The default 4 is WIFI_STATE_UNKNOWN and 3 is WIFI_STATE_ENABLED, so only a fully
                // enabled radio counts as on. Enabling, disabling, disabled and a missing extra
                // all publish false.
                int wifiState = intent.getIntExtra("wifi_state", 4);
                MutableLiveData<Boolean> wifiSwitch = WifiController.wifiEnabled;
                wifiSwitch.setValue(wifiState == 3);
                Timber.d("wifiSwitch---" + wifiSwitch.getValue());
                break;
            }
            case "android.net.wifi.SCAN_RESULTS": {
                // When the scan reports no update, or returns an empty list, the previously
                // published list is kept rather than cleared.
                if (intent.getBooleanExtra("resultsUpdated", false)) {
                    WifiManager wifiManager = WifiController.wifiManager;
                    if (!wifiManager.getScanResults().isEmpty()) {
                        List<ScanResult> newResults = wifiManager.getScanResults();
                        if (newResults.size() > 1) {
                            // The descending order drives the dedupe below. For A at -70, B at -50
                            // and A at -40 dBm, the sorted list is A -40, B -50, A -70, and the
                            // map keeps A -40 and B -50 in that order.
                            Collections.sort(newResults, new SignalLevelComparator<>());
                        }
                        // keep only the first (strongest) result of each SSID
                        LinkedHashMap<String, ScanResult> map = new LinkedHashMap<>();
                        for (ScanResult result : newResults) {
                            if (!map.containsKey(result.SSID)) {
                                map.put(result.SSID, result);
                            }
                        }
                        WifiController.scanResults.setValue(CollectionsKt.toList(map.values()));
                    }
                }
                List<ScanResult> list = WifiController.scanResults.getValue();
                Timber.d("scanResults---" + (list == null ? null : Integer.valueOf(list.size())));
                break;
            }
            case "android.net.wifi.STATE_CHANGE": {
                // A missing networkInfo or detailed state drops the broadcast without touching any
                // LiveData.
                NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                if (networkInfo == null) {
                    break;
                }
                NetworkInfo.DetailedState detailedState = networkInfo.getDetailedState();
                if (detailedState == null) {
                    break;
                }
                Timber.d("wifiConnectState---" + detailedState);
                WifiController.detailedState.setValue(detailedState);
                // Only CONNECTED refreshes wifiInfo. Every other state, including the connecting
                // ones, maps to OPENED_UNCONNECTED while the switch is on and to UNOPENED while it
                // is off.
                if (detailedState == NetworkInfo.DetailedState.CONNECTED) {
                    WifiManager wifiManager = WifiController.wifiManager;
                    WifiController.wifiInfo.setValue(wifiManager.getConnectionInfo());
                    WifiController.networkState.setValue(VpnState.OPENED_CONNECTED);
                    Timber.d("wifiInfo---" + wifiManager.getConnectionInfo());
                } else {
                    Boolean switchedOn = WifiController.wifiEnabled.getValue();
                    // Throws if wifiEnabled still holds null, so it must have a value before a
                    // non-connected state arrives, for example from an earlier WIFI_STATE_CHANGED
                    // broadcast.
                    Intrinsics.checkNotNull(switchedOn);
                    if (switchedOn) {
                        WifiController.networkState.setValue(VpnState.OPENED_UNCONNECTED);
                    } else {
                        WifiController.networkState.setValue(VpnState.UNOPENED);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
