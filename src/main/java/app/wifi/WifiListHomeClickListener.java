/*
 * Click handler on the Wi-Fi list screen that returns to the home screen by starting it anew and
 * finishing the list.
 */
package app.wifi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralsalia.free.wifi.WifiHomeActivity;
import com.ralsalia.free.wifi.WifiListActivity;

public final class WifiListHomeClickListener implements View.OnClickListener {
    public final WifiListActivity activity;

    public WifiListHomeClickListener(WifiListActivity wifiListActivity) {
        this.activity = wifiListActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, WifiHomeActivity.class));
        // Finishing removes the list from the back stack, so Back from the home screen does not
        // return to it.
        activity.finish();
    }
}
