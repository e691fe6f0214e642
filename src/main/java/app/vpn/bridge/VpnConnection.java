/*
 * Implements the VPN controller on top of an OpenVPN service. bind stores the status service,
 * registers for state and byte-count events, and binds OpenVPNService. setServers copies server
 * configs into the shared profile. start saves that profile and starts the service with its uuid
 * and version, and stop asks the bound service to stop the VPN. Status codes come back through
 * onStateChanged and become ConnectState values, which setState forwards to VpnCore and to the
 * status service.
 */
package app.vpn.bridge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.RemoteException;

import com.module.openvpn.core.OpenVPNService;
import com.module.vpncore.VpnStatusService;
import com.vpn.core.filter.PackageBlacklist;

import java.util.HashSet;
import java.util.List;

import app.vpn.openvpn.VpnProfile;
import app.vpn.openvpn.core.ProfileStore;
import app.vpn.openvpn.core.ServerOption;
import app.vpn.openvpn.core.ServiceInternal;
import app.vpn.openvpn.core.StatusCode;
import app.vpn.openvpn.core.VpnEvents;
import vpn.core.VpnCore;
import vpn.core.api.VpnController;
import vpn.core.connection.state.ConnectState;
import vpn.core.server.ServerConfig;

public class VpnConnection implements VpnController, VpnEvents.StateListener, VpnEvents.ByteCountListener {

    /**
     * Set by bind and cleared by unbind; setState sends no notifications while it is null.
     */
    public VpnStatusService statusService;
    /**
     * Binder interface of the OpenVPN service. It is null until the connection arrives and again
     * after the service disconnects.
     */
    public ServiceInternal serviceInternal;
    /**
     * The last state given to setState. It is null before the first one, and isActive treats null
     * as inactive.
     */
    public ConnectState connectState;
    /**
     * Work to run on the next connection; stop stores itself here when no binder is held.
     */
    public Runnable pendingAction;

    public final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is set before the pending action runs, so the action can use it. The
            // action is then cleared so it runs only once.
            serviceInternal = ServiceInternal.Stub.asInterface(service);
            if (pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The binder of a service that died is stale; stop() binds again for a new one.
            serviceInternal = null;
        }

    };

    @Override
    public void bind(VpnStatusService statusService) {
        this.statusService = statusService;
        VpnEvents.addStateListener(this);
        VpnEvents.addByteCountListener(this);
        // Binding uses statusService as its context, so that field has to be set first, as it is
        // just above.
        bindVpnService();
    }

    @Override
    public void unbind() {
        // Unbinding when no binding exists throws IllegalArgumentException, which is ignored; after
        // an earlier unbind() there is no status service left to unbind from, so unbind() can be
        // called more than once.
        if (statusService != null) {
            try {
                statusService.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                // Service not bound
            }
        }
        statusService = null;
        // Removing the listeners stops state and byte-count events from reaching a controller that
        // is no longer bound.
        VpnEvents.removeStateListener(this);
        VpnEvents.removeByteCountListener(this);
    }

    @Override
    public boolean isActive() {
        return connectState != null ? connectState.isActive() : false;
    }

    @Override
    public void setServers(List<ServerConfig> ipSecServers) {
        VpnProfile profile = ProfileHolder.Instance.instance.profile;
        if (profile == null) {
            // With no profile the servers are dropped without any error or state change.
            return;
        }

        // Each ServerConfig becomes a ServerOption that copies its name, host, port and protocol.
        // Only the first config's id is kept. An empty list gives an empty array and leaves
        // firstServerId unchanged.
        ServerOption[] serversArr = new ServerOption[ipSecServers.size()];
        for (int i = 0; i < ipSecServers.size(); ++i) {
            ServerConfig config = ipSecServers.get(i);
            ServerOption serverOption = new ServerOption();
            serverOption.name = config.name;
            serverOption.host = config.host;
            serverOption.port = config.port;
            serverOption.protocol = config.protocol;
            serversArr[i] = serverOption;
        }

        if (!ipSecServers.isEmpty()) {
            // The profile remembers the id of the first server in the list
            profile.firstServerId = ipSecServers.get(0).id;
        }
        // Replaces the profile's whole server list; start saves this profile later.
        profile.servers = serversArr;
    }

    @Override
    public void start() {
        // Starting while the last state is active does nothing.
        if (isActive()) {
            return;
        }

        ProfileHolder holder = ProfileHolder.Instance.instance;
        if (holder.profile == null) {
            // Without a profile nothing can be started, and this is reported as CONNECT_FAIL.
            setState(ConnectState.CONNECT_FAIL);
            return;
        }
        // The apps chosen on the proxy screen use the VPN; the blacklisted ones bypass it.
        SharedPreferences appFilter = statusService.getSharedPreferences("app_filter", Context.MODE_PRIVATE);
        // The copy keeps the profile from holding the set returned by SharedPreferences, which
        // callers must not change. A missing key gives an empty allowed set.
        holder.profile.allowedApps = new HashSet<>(appFilter.getStringSet("allow_apps", new HashSet<>()));
        holder.profile.disallowedApps = new HashSet<>(PackageBlacklist.packages);

        // The profile is put into the store's map under its uuid and the store is saved, then the
        // profile is also saved on its own. OpenVPNService is given only the uuid and version, not
        // the profile object.
        ProfileStore profileStore = ProfileStore.getInstance(statusService.getApplicationContext());
        profileStore.profiles.put(holder.profile.uuid.toString(), holder.profile);
        profileStore.save(statusService.getApplicationContext());

        profileStore.saveProfile(statusService.getApplicationContext(), holder.profile);

        VpnProfile vp = holder.profile;

        Context context = statusService;

        final String packageName = context.getPackageName();

        Intent startVPN = new Intent(context, OpenVPNService.class);
        // Extra keys are prefixed with the app's package name, so a package a.b gives the key
        // a.b.profileUUID.
        startVPN.putExtra(packageName + ".profileUUID", vp.uuid.toString());
        startVPN.putExtra(packageName + ".profileVersion", vp.version);
        context.startService(startVPN);

    }

    public final void bindVpnService() {
        final Intent openVPNIntent = new Intent(statusService, OpenVPNService.class);
        openVPNIntent.setAction("com.module.openvpn.START_SERVICE");
        // BIND_AUTO_CREATE creates OpenVPNService if it is not running; the binder arrives later
        // in serviceConnection.
        statusService.bindService(openVPNIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Records the state first. Only while a status service is bound does it notify VpnCore on the
     * calling thread and the status service on its handler.
     */
    public final void setState(ConnectState state) {
        connectState = state;
        VpnStatusService statusService = this.statusService;
        if (statusService != null) {
            VpnCore.getInstance().notifyState(state);
            // The status service receives the new state on its handler
            statusService.handler.post(() -> statusService.setState(state));
        }
    }

    @Override
    public void stop() {
        // Stopping while not active does nothing.
        if (!isActive()) {
            return;
        }
        // Without a binder the stop is queued and a new binding is requested. On connection stop
        // runs again and checks isActive once more.
        if (serviceInternal == null) {
            // stop() runs again once the service is bound
            pendingAction = this::stop;
            bindVpnService();
        } else {
            try {
                // DISCONNECTING is published before the remote call. If stopVpn throws
                // RemoteException, the exception is only printed and the state stays DISCONNECTING
                // until a later status event changes it.
                setState(ConnectState.DISCONNECTING);
                serviceInternal.stopVpn(true);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStateChanged(String curState, String msg, int resId, StatusCode statusCode, Intent intent) {
        // null means the status code has no mapping. Ordinals 1, 4 and any above 7 leave the state
        // as it is.
        ConnectState newState = null;

        // Maps the position of the status code to a controller state
        switch (statusCode.ordinal()) {
            case 0:
                newState = ConnectState.CONNECTED;
                break;
            case 2:
            case 3:
            case 6:
                newState = ConnectState.CONNECTING;
                break;
            case 5:
                newState = ConnectState.NOT_CONNECTED;
                break;
            case 7:
                newState = ConnectState.CONNECT_FAIL;
                break;
        }

        // An event that repeats the current state is dropped, so each change is published once.
        // For example, CONNECTING followed by ordinal 5 becomes CONNECT_FAIL, while CONNECTED
        // followed by ordinal 5 becomes NOT_CONNECTED.
        if (newState != null && connectState != newState) {
            // Dropping back while still connecting counts as a failed connection
            if (connectState == ConnectState.CONNECTING && newState == ConnectState.NOT_CONNECTED) {
                newState = ConnectState.CONNECT_FAIL;
            }
            setState(newState);
        }
    }

    @Override
    public void onLog(String message) {

    }

    @Override
    public void onByteCount(long inCount, long outCount, long inDiff, long outDiff) {
        // Passes the totals and the differences since the last report straight to the status
        // service.
        statusService.setByteCount(inCount, outCount, inDiff, outDiff);
    }

}
