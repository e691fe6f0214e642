/*
 * Binds to the identifier service, waits for its binder, and sends one transaction carrying the
 * service's interface token, reading the reply's string as the id. Each failure on the way, from
 * no matching service or a refused bind to a timeout or a remote exception, gives an empty string
 * instead of an exception.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.TimeUnit;

/**
 * Reads the advertising id from Google Play services' identifier service. Blocks, so it runs off
 * the main thread; without that service the id is empty.
 */
public final class AdvertisingIdReader {
    private static final String SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START";
    private static final String SERVICE_DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    private AdvertisingIdReader() {
    }

    public static String getAdvertisingId(Context context) {
        Intent intent = new Intent(SERVICE_ACTION).setPackage("com.google.android.gms");
        if (context.getPackageManager().resolveService(intent, 0) == null) {
            return "";
        }
        BinderFuture connection = new BinderFuture(new AdOptions());
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return "";
            }
            try {
                // Waits at most ten seconds for the connection to hand over a binder; null means
                // it did not arrive in time.
                IBinder binder = connection.binders.poll(10, TimeUnit.SECONDS);
                if (binder == null) {
                    return "";
                }
                connection.connected = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(SERVICE_DESCRIPTOR);
                    binder.transact(1, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply; the outer catch
                    // turns it into an empty id.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            } finally {
                // Runs on every path after a successful bind, including the timeout and a failed
                // transaction, so the connection is not left bound.
                context.unbindService(connection);
            }
        } catch (Exception e) {
            return "";
        }
    }
}
