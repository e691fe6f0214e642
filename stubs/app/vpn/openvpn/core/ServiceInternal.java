/*
 * Stand-in for the OpenVPN service's control interface, handed out by OpenVPNService's binder.
 */
package app.vpn.openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceInternal extends IInterface {
    String DESCRIPTOR = "app.vpn.openvpn.core.ServiceInternal";

    boolean stopVpn(boolean replaceConnection) throws RemoteException;

    abstract class Stub extends Binder implements ServiceInternal {
        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static ServiceInternal asInterface(IBinder binder) {
            // A binder from another process gives null here, where generated AIDL stubs wrap it in
            // a proxy.
            return binder == null ? null : (ServiceInternal) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
