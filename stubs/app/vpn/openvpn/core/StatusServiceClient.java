/*
 * Stand-in for the OpenVPN engine's client of its status service: the connection that binds it.
 */
package app.vpn.openvpn.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.io.File;

public class StatusServiceClient {
    public File cacheDir;
    public Context context;
    public IBinder statusBinder;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            statusBinder = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            statusBinder = null;
        }
    };
}
