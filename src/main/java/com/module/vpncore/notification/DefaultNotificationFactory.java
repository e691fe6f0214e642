/*
 * Builds the ongoing VPN notification from a connection state and traffic counters. When
 * connected, the title is the state label and the text is a byte-count status line. In any other
 * state, the title is the app label and the text is the state label. The notification uses the
 * package's ".vpn" channel and opens VpnCore's content intent when one is returned.
 */
package com.module.vpncore.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;

import androidx.core.app.NotificationCompat;

import com.ralsalia.free.R;

import java.util.Objects;

import vpn.core.VpnCore;
import vpn.core.api.NotificationFactory;
import vpn.core.connection.state.ConnectState;
import vpn.core.util.TrafficFormatter;

public class DefaultNotificationFactory implements NotificationFactory {

    /**
     * Drawable resource id for the small icon, shared statically by all instances. It must be
     * nonzero before building; VpnSdkProvider assigns one while it is still 0.
     */
    public static int notificationIcon;

    public DefaultNotificationFactory() {
    }

    @Override
    public Notification buildNotification(Context context, ConnectState state, long totalDownload, long totalUpload, long downloadSpeed, long uploadSpeed) {

        // A zero id means no icon was configured, so building stops with
        // NotificationFactoryException rather than producing a notification without a small icon.
        if (notificationIcon == 0) {
            throw new NotificationFactoryException("The notification icon is not set");
        }

        // Status text by the ordinal of the connection state
        int stateText;
        // The cases follow the declaration order of the ConnectState constants, so reordering that
        // enum changes which label each state gets.
        switch (state.ordinal()) {
            case 0:
                stateText = R.string.vpn_connected;
                break;
            case 1:
                stateText = R.string.vpn_connecting;
                break;
            case 2:
                stateText = R.string.vpn_connect_fail;
                break;
            case 3:
                stateText = R.string.disconnect;
                break;
            case 4:
                stateText = R.string.vpn_not_connected;
                break;
            default:
                stateText = 0;
                break;
        }

        CharSequence title = context.getString(stateText);
        CharSequence text;

        // Both speeds are halved before formatting, while the totals pass unchanged. For example,
        // a downloadSpeed of 2048 is passed as 1024 with the speed flag true, and totalDownload is
        // passed as is with the flag false.
        if (state == ConnectState.CONNECTED) {
            Resources res = context.getResources();
            text =
                    String.format(
                            context.getString(R.string.statusline_bytecount),
                            TrafficFormatter.formatBytes(totalDownload, false, res),
                            TrafficFormatter.formatBytes(downloadSpeed / 2L, true, res),
                            TrafficFormatter.formatBytes(totalUpload, false, res),
                            TrafficFormatter.formatBytes(uploadSpeed / 2L, true, res));
        } else {
            CharSequence appLabel = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
            // The values are swapped so the app name heads the notification. For a connecting
            // state, the title becomes the app label and the text becomes the connecting string.
            text = title;
            title = appLabel;
        }

        // Channel id derived from the package name
        Objects.requireNonNull(VpnCore.notificationConfig);
        // This id must match the channel VpnSdkProvider creates on API 26 and later; a package a.b
        // gives a.b.vpn. The check just above throws NullPointerException when
        // VpnCore.notificationConfig is null.
        String channel = context.getPackageName() + ".vpn";

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel);
        builder.setSmallIcon(notificationIcon);
        builder.setContentTitle(title);
        builder.setContentText(text);

        PendingIntent pending = VpnCore.getContentIntent(context);

        // Without a content intent the notification is still built, but tapping it opens nothing.
        if (pending != null) {
            builder.setContentIntent(pending);
        }
        return builder.build();
    }

    /**
     * The exception is unchecked, so callers of buildNotification are not forced to catch the
     * missing-icon failure.
     */
    public static class NotificationFactoryException extends RuntimeException {
        public NotificationFactoryException(String msg) {
            super(msg);
        }
    }


}
