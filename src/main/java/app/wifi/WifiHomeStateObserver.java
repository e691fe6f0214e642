/*
 * Switches the home screen between its unconnected and connected layouts according to the VPN
 * state, and requests location permissions once connected.
 */
package app.wifi;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.wifi.WifiHomeActivity;

import app.databinding.WifiHomeBinding;
import app.vpn.state.VpnState;

import com.hjq.permissions.XXPermissions;

import kotlin.jvm.internal.Intrinsics;

public final class WifiHomeStateObserver implements Observer<VpnState> {
    public final WifiHomeActivity activity;

    public WifiHomeStateObserver(WifiHomeActivity wifiHomeActivity) {
        this.activity = wifiHomeActivity;
    }

    @Override
    public final void onChanged(VpnState vpnState) {
        WifiHomeActivity activity = this.activity;
        ViewBinding binding = activity.binding;
        Intrinsics.checkNotNull(binding);
        View layoutUnconnected = ((WifiHomeBinding) binding).layoutUnconnected;
        // 0 is VISIBLE and 8 is GONE, so the unconnected layout appears only for
        // OPENED_UNCONNECTED.
        layoutUnconnected.setVisibility(vpnState == VpnState.OPENED_UNCONNECTED ? 0 : 8);
        ViewBinding binding2 = activity.binding;
        Intrinsics.checkNotNull(binding2);
        View layoutConnected = ((WifiHomeBinding) binding2).layoutConnected;
        // This starts as true and is cleared in the else branch, so only OPENED_CONNECTED shows
        // the connected layout.
        boolean connected = true;
        if (vpnState == VpnState.OPENED_CONNECTED) {
            // Android needs location permission before an app can read Wi-Fi scan results or the
            // SSID. The request's result goes to a HomePermissionListener that holds the activity.
            XXPermissions permissionRequest = XXPermissions.with(activity);
            permissionRequest.permission("android.permission.ACCESS_FINE_LOCATION");
            permissionRequest.permission("android.permission.ACCESS_COARSE_LOCATION");
            permissionRequest.request(new HomePermissionListener(activity));
        } else {
            connected = false;
        }
        // Any state other than the two opened ones hides both layouts.
        layoutConnected.setVisibility(connected ? 0 : 8);
    }
}
