/*
 * Shows the current network's SSID on the home screen whenever the Wi-Fi info changes.
 */
package app.wifi;

import android.net.wifi.WifiInfo;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.wifi.WifiHomeActivity;

import app.databinding.WifiHomeBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WifiHomeSsidObserver implements Observer<WifiInfo> {
    public final WifiHomeActivity activity;

    public WifiHomeSsidObserver(WifiHomeActivity wifiHomeActivity) {
        this.activity = wifiHomeActivity;
    }

    @Override
    public final void onChanged(WifiInfo wifiInfo) {
        ViewBinding binding = this.activity.binding;
        Intrinsics.checkNotNull(binding);
        TextView textView = ((WifiHomeBinding) binding).tvWifiSsid;
        // Android reports UTF-8 SSIDs wrapped in double quotes, so every quote character is
        // removed and "Home" is shown as Home. A null WifiInfo would throw here.
        String ssid = wifiInfo.getSSID();
        textView.setText(StringsKt.replace(ssid, "\"", "", false));
    }
}
