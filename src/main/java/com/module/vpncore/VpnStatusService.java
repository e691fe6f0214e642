/*
 * A bound service that keeps the VPN notification up to date. setState stores the connection state
 * and redraws the notification at once. setByteCount passes the traffic counts to VpnCore and,
 * only while connected, posts a redraw. Each redraw reads the totals back from VpnCore and
 * replaces the notification under one fixed id.
 */
package com.module.vpncore;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import vpn.core.VpnCore;
import vpn.core.connection.state.ConnectState;

/**
 * The SDK's service that a protocol controller runs in: it shows the connection's state and
 * traffic in the VPN notification and passes the traffic on to the SDK's listeners.
 */
public class VpnStatusService extends Service {
    public static final int NOTIFICATION_ID = 1;

    public final Handler handler = new Handler(Looper.getMainLooper());
    private ConnectState state = ConnectState.NOT_CONNECTED;

    public class LocalBinder extends Binder {
        public VpnStatusService getService() {
            return VpnStatusService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public void setState(ConnectState state) {
        this.state = state;
        showNotification();
    }

    public void setByteCount(long in, long out, long inDiff, long outDiff) {
        VpnCore.getInstance().updateByteCount(in, out, inDiff, outDiff);
        if (state == ConnectState.CONNECTED) {
            // Posted through the main-looper handler, so the redraw runs on the main thread
            // whichever thread reports the counts.
            handler.post(this::showNotification);
        }
    }

    private void showNotification() {
        VpnCore core = VpnCore.getInstance();
        Notification notification = VpnCore.notificationFactory.buildNotification(this, state, core.inBytes, core.outBytes, core.inPkts, core.outPkts);
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
    }
}
