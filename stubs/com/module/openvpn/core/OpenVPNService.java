/*
 * Stand-in for the OpenVPN engine's VPN service, whose native tunnel cannot run here. Started
 * with a profile's uuid, it applies the profile's allowed or disallowed apps, connects to the
 * profile's servers through TcpTunnel and reports the states and traffic the engine would
 * through VpnEvents; stopVpn closes the connection.
 */
package com.module.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.vpn.engine.TcpTunnel;
import app.vpn.openvpn.VpnProfile;
import app.vpn.openvpn.core.ProfileStore;
import app.vpn.openvpn.core.ServerOption;
import app.vpn.openvpn.core.ServiceInternal;
import app.vpn.openvpn.core.StatusCode;
import app.vpn.openvpn.core.VpnEvents;

public class OpenVPNService extends Service implements TcpTunnel.Listener {
    /** The apps the running tunnel applies: allowed (the rest bypass it) or disallowed. */
    public Set<String> allowedApplications = Collections.emptySet();
    public Set<String> disallowedApplications = Collections.emptySet();
    private TcpTunnel tunnel;

    private final ServiceInternal.Stub binder = new ServiceInternal.Stub() {
        @Override
        public boolean stopVpn(boolean replaceConnection) {
            TcpTunnel running = tunnel;
            if (running == null) {
                return false;
            }
            running.stop();
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnProfile profile = ProfileStore.getInstance(this).get(intent.getStringExtra(getPackageName() + ".profileUUID"));
        if (profile == null) {
            VpnEvents.updateState("NOPROFILE", StatusCode.NOT_CONNECTED);
            return START_NOT_STICKY;
        }
        if (tunnel != null) {
            tunnel.stop();
        }
        allowedApplications = profile.allowedApps;
        disallowedApplications = allowedApplications.isEmpty() ? profile.disallowedApps : Collections.emptySet();
        List<TcpTunnel.Endpoint> endpoints = new ArrayList<>();
        for (ServerOption server : profile.servers) {
            endpoints.add(new TcpTunnel.Endpoint(server.host, server.port));
        }
        VpnEvents.updateState("START", StatusCode.START);
        tunnel = new TcpTunnel(endpoints, this);
        tunnel.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onState(TcpTunnel.State state) {
        switch (state) {
            case CONNECTING:
                VpnEvents.updateState("TCP_CONNECT", StatusCode.NO_SERVER_REPLY_YET);
                break;
            case CONNECTED:
                VpnEvents.updateState("CONNECTED", StatusCode.CONNECTED);
                break;
            default:
                VpnEvents.updateState("NOPROCESS", StatusCode.NOT_CONNECTED);
                break;
        }
    }

    @Override
    public void onByteCount(long in, long out, long inDiff, long outDiff) {
        VpnEvents.updateByteCount(in, out, inDiff, outDiff);
    }
}
