/*
 * Performs one-time VPN SDK setup from a content provider's onCreate, which Android runs at
 * process start before Application.onCreate. It runs the before-init callbacks and fills in the
 * notification config, factory and icon only where they are still unset. It then registers and
 * installs the OpenVPN and IKEv2 plugins, creates the notification channel on API 26 and later,
 * and runs the after-init callbacks. SdkInitializer.initialized stops the sequence from repeating,
 * and the provider serves no data.
 */
package com.module.vpncore.provider;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.module.vpncore.notification.DefaultNotificationFactory;
import com.ralsalia.free.R;

import java.util.Objects;

import vpn.core.SdkInitializer;
import vpn.core.VpnCore;
import vpn.core.api.ProtocolPlugin;
import vpn.core.config.DefaultNotificationConfig;
import vpn.core.protocol.ikev2.Ikev2Plugin;
import app.vpn.bridge.VpnPlugin;

public class VpnSdkProvider extends ContentProvider {

    @Override
    public boolean onCreate() {


        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Cannot find context from the provider.");
        }

        // The whole block is guarded, so a later provider creation in the same process does not
        // reinstall plugins or rerun callbacks.
        if (!SdkInitializer.initialized) {

            Context appContext = context.getApplicationContext();

            // Before-init callbacks run first so they can set VpnCore.notificationConfig,
            // notificationFactory or the icon. The null and zero checks below keep any values they
            // set.
            SdkInitializer.runCallbacks(SdkInitializer.beforeInitCallbacks, context);

            if (VpnCore.notificationConfig == null) {
                VpnCore.notificationConfig = new DefaultNotificationConfig();
            }

            if (VpnCore.notificationFactory == null) {
                VpnCore.notificationFactory = new DefaultNotificationFactory();
            }
            if (DefaultNotificationFactory.notificationIcon == 0) {
                DefaultNotificationFactory.notificationIcon = R.drawable.ic_connected;
            }

            ProtocolPlugin openPlugin = new VpnPlugin();
            // Plugins are keyed by lowercase protocol name, so the keys are openvpn and ikev2.
            VpnCore.plugins.put("OpenVPN".toLowerCase(), openPlugin);


            ProtocolPlugin ikev2Plugin = new Ikev2Plugin();
            VpnCore.plugins.put("IKEV2".toLowerCase(), ikev2Plugin);


            for (ProtocolPlugin plugin : VpnCore.plugins.values()) {
                plugin.getClass().getCanonicalName();
                // Each plugin is installed with the application context, not the provider's
                // context.
                plugin.install(appContext);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channel id derived from the package name
                Objects.requireNonNull(VpnCore.notificationConfig);
                // This must stay the same id that DefaultNotificationFactory builds notifications
                // on, so its notifications land in this channel.
                String channel = appContext.getPackageName() + ".vpn";

                String description = appContext.getString(R.string.permanent_notification_description);

                // Low importance with lights and vibration off keeps the state notification
                // silent, and secret visibility hides it on the lock screen.
                NotificationChannel notificationChannel = new NotificationChannel(channel, "VPN State", NotificationManager.IMPORTANCE_LOW);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setDescription(description);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);


                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(appContext);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                notificationChannel.getId();

            }

            SdkInitializer.runCallbacks(SdkInitializer.afterInitCallbacks, context);

            // The flag is set only after the after-init callbacks finish. The callback lists are
            // then dropped so they cannot run again.
            SdkInitializer.initialized = true;

            SdkInitializer.beforeInitCallbacks = null;
            SdkInitializer.afterInitCallbacks = null;

        }


        return true;
    }


    /**
     * Every data operation is a no-op: query, getType and insert return null, and delete and
     * update report zero rows.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        return null;
    }


    @Override
    public String getType(Uri uri) {

        return null;
    }


    @Override
    public Uri insert(Uri uri, ContentValues values) {

        return null;
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        return 0;
    }


    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {

        return 0;
    }
}
