/*
 * Shows the current SSID on the list screen and redraws the list, so the connected row's highlight
 * is recomputed.
 */
package app.wifi;

import android.net.wifi.WifiInfo;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.wifi.WifiListActivity;

import app.databinding.WifiListBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WifiListSsidObserver implements Observer<WifiInfo> {
    public final WifiListActivity activity;

    public WifiListSsidObserver(WifiListActivity wifiListActivity) {
        this.activity = wifiListActivity;
    }

    @Override
    public final void onChanged(WifiInfo wifiInfo) {
        ViewBinding binding = this.activity.binding;
        Intrinsics.checkNotNull(binding);
        TextView textView = ((WifiListBinding) binding).tvSsid;
        String ssid = wifiInfo.getSSID();
        // Every double quote is stripped; a null WifiInfo would already have thrown on the line
        // above.
        textView.setText(StringsKt.replace(ssid, "\"", "", false));
        // A full refresh is used because any row may gain or lose the connected highlight, which
        // the row converter computes from the same WifiInfo.
        this.activity.getAdapter().notifyDataSetChanged();
    }
}
