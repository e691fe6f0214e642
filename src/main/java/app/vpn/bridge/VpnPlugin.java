/*
 * Sets up the OpenVPN protocol for the VPN core. install binds a status client to
 * OpenVPNStatusService and, once per process, registers a receiver for application restriction
 * changes. createVpnController returns a new VpnConnection on each call.
 */
package app.vpn.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.module.openvpn.core.OpenVPNStatusService;

import app.vpn.openvpn.core.CoreData;
import app.vpn.openvpn.core.StatusServiceClient;
import app.vpn.openvpn.restrictions.ReceiverManager;
import app.vpn.openvpn.restrictions.RestrictionsReceiver;
import vpn.core.api.ProtocolPlugin;
import vpn.core.api.VpnController;

public class VpnPlugin implements ProtocolPlugin {

    @Override
    public void install(Context context) {
        // Reads a static field so that its class is initialized
        byte[] coreData = CoreData.bytes;
        StatusServiceClient statusClient = new StatusServiceClient();
        Context applicationContext = context.getApplicationContext();
        Intent intent = new Intent(applicationContext, OpenVPNStatusService.class);
        intent.setAction("com.module.openvpn.START_SERVICE");
        statusClient.cacheDir = applicationContext.getCacheDir();
        // The application context keeps the binding from being tied to the caller's own context.
        // The client's context field is set only after bindService is called.
        applicationContext.bindService(intent, statusClient.connection, Context.BIND_AUTO_CREATE);
        statusClient.context = applicationContext;
        // ReceiverManager is created on the first install and reused after that; the registered
        // flag stops a later install from registering a second receiver.
        if (ReceiverManager.instance == null) {
            ReceiverManager.instance = new ReceiverManager();
        }
        ReceiverManager receiverManager = ReceiverManager.instance;
        if (!ReceiverManager.registered) {
            ReceiverManager.registered = true;
            IntentFilter filter = new IntentFilter("android.intent.action.APPLICATION_RESTRICTIONS_CHANGED");
            applicationContext.registerReceiver(receiverManager.receiver = new RestrictionsReceiver(receiverManager), filter);
            // Restrictions are applied once right away, not only when the broadcast arrives.
            receiverManager.applyRestrictions(context);
        }
    }

    @Override
    public VpnController createVpnController() {
        return new VpnConnection();
    }

}
