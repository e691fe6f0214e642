/*
 * Handles a tap on the repair screen. If all three checks passed it completes the repair;
 * otherwise it opens the system Wi-Fi settings and posts an event saying so.
 */
package app.wifi;

import android.content.Intent;
import android.view.View;

import com.ralsalia.free.wifi.RepairActivity;

import app.event.WifiSettingsOpenedEvent;

import org.greenrobot.eventbus.EventBus;

public final class RepairClickListener implements View.OnClickListener {
    public final RepairActivity activity;

    public RepairClickListener(RepairActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View v) {
        RepairActivity activity = this.activity;
        // All three flags must be true, so a single failed check leads to the settings branch.
        if (activity.netOk && activity.firewallOk && activity.nodesOk) {
            activity.completeRepair();
        } else {
            Intent intent = new Intent("android.settings.WIFI_SETTINGS");
            // The launch is skipped when no activity can handle the settings intent, which avoids
            // ActivityNotFoundException. The event below is still posted in that case.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, 1001);
            }
            EventBus.getDefault().post(new WifiSettingsOpenedEvent());
        }
    }
}
