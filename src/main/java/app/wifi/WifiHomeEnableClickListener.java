/*
 * Handles the enable button on the Wi-Fi home screen. It tries to get Wi-Fi turned on, then plays
 * the scan animation.
 */
package app.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.ui.App;
import com.ralsalia.free.wifi.WifiHomeActivity;

import app.databinding.WifiHomeBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class WifiHomeEnableClickListener implements View.OnClickListener {
    public final WifiHomeActivity activity;

    public WifiHomeEnableClickListener(WifiHomeActivity wifiHomeActivity) {
        this.activity = wifiHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        WifiHomeActivity activity = this.activity;
        WifiController repository = WifiController.INSTANCE;
        // From API 29, setWifiEnabled no longer turns Wi-Fi on for ordinary apps, which is why
        // this check exists.
        if (Build.VERSION.SDK_INT >= 29) {
            // From Android 10 the Wi-Fi settings screen is opened instead of enabling Wi-Fi directly.
            Intent intent = new Intent("android.settings.WIFI_SETTINGS");
            // Needed because the activity is started from an application Context, not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The Context comes from Koin rather than from the activity. If no activity resolves
            // the intent, nothing is started and App.initialized stays unchanged.
            if (intent.resolveActivity(((Context) repository.getKoin()
                    .get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getPackageManager()) != null) {
                ((Context) repository.getKoin().get(Reflection.getOrCreateKotlinClass(Context.class), null, null))
                        .startActivity(intent);
                // This is set only when the settings screen was actually launched.
                App.initialized = true;
            }
        } else {
            WifiManager wifiManager = WifiController.wifiManager;
            // Wi-Fi that is already on is left alone, so repeated taps do nothing in this branch.
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
        }
        // The animation plays in both branches, even when settings could not be opened. The
        // binding must not be null at this point.
        ViewBinding binding = activity.binding;
        Intrinsics.checkNotNull(binding);
        ((WifiHomeBinding) binding).animScanWifi.playAnimation();
    }
}
