/*
 * Click handler that delegates to the home activity's openSettings; the activity decides what that
 * opens.
 */
package app.wifi;

import android.view.View;

import com.ralsalia.free.wifi.WifiHomeActivity;

public final class WifiHomeSettingsClickListener implements View.OnClickListener {
    public final WifiHomeActivity activity;

    public WifiHomeSettingsClickListener(WifiHomeActivity wifiHomeActivity) {
        this.activity = wifiHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.openSettings();
    }
}
