/*
 * Stand-in for the OpenVPN engine's receiver of changed app restrictions.
 */
package app.vpn.openvpn.restrictions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RestrictionsReceiver extends BroadcastReceiver {
    private final ReceiverManager manager;

    public RestrictionsReceiver(ReceiverManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.applyRestrictions(context);
    }
}
