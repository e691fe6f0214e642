/*
 * Stand-in for the OpenVPN engine's app-restrictions handler: it reads the restrictions that a
 * device manager set for the app; this stand-in keeps them and imports no managed profile.
 */
package app.vpn.openvpn.restrictions;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

public class ReceiverManager {
    public static ReceiverManager instance;
    public static boolean registered;

    public RestrictionsReceiver receiver;
    public Bundle restrictions = new Bundle();

    public void applyRestrictions(Context context) {
        RestrictionsManager manager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        if (manager != null) {
            restrictions = manager.getApplicationRestrictions();
        }
    }
}
