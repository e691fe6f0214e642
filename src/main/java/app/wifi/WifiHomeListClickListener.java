/*
 * Click handler on the home screen that opens the Wi-Fi list screen and leaves the home screen on
 * the back stack.
 */
package app.wifi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralsalia.free.wifi.WifiHomeActivity;
import com.ralsalia.free.wifi.WifiListActivity;

public final class WifiHomeListClickListener implements View.OnClickListener {
    public final WifiHomeActivity activity;

    public WifiHomeListClickListener(WifiHomeActivity wifiHomeActivity) {
        this.activity = wifiHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // Unlike the list screen's home button, this does not call finish, so Back returns to the
        // home screen.
        activity.startActivity(new Intent(activity, WifiListActivity.class));
    }
}
