/*
 * Builds the VPN notification from a connection state, the traffic totals and the current speeds.
 */
package vpn.core.api;

import android.app.Notification;
import android.content.Context;

import vpn.core.connection.state.ConnectState;

public interface NotificationFactory {
    Notification buildNotification(Context context, ConnectState state, long totalDownload, long totalUpload, long downloadSpeed, long uploadSpeed);
}
