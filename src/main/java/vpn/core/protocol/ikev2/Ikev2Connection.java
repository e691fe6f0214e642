/*
 * Connects the engine's tunnel to the SDK. start builds one endpoint per server and runs a new
 * tunnel. The tunnel's state callbacks are mapped to ConnectState, and its traffic reports go to
 * the bound status service. Each state change goes to VpnCore and is posted to the service's
 * handler, but only while a service is bound, so bind must come before start for any state to be
 * reported.
 */
package vpn.core.protocol.ikev2;

import com.module.vpncore.VpnStatusService;

import java.util.ArrayList;
import java.util.List;

import app.vpn.engine.TcpTunnel;
import vpn.core.VpnCore;
import vpn.core.api.VpnController;
import vpn.core.connection.state.ConnectState;
import vpn.core.server.ServerConfig;

/**
 * Runs an IKEv2 connection to the servers through the engine's tunnel and reports its state and
 * traffic to the SDK.
 */
public class Ikev2Connection implements VpnController, TcpTunnel.Listener {
    private VpnStatusService statusService;
    private List<ServerConfig> servers = new ArrayList<>();
    private TcpTunnel tunnel;
    /**
     * Null until the tunnel first reports. It is written from tunnel callbacks and read by start
     * and stop.
     */
    private volatile ConnectState connectState;

    @Override
    public void bind(VpnStatusService statusService) {
        this.statusService = statusService;
    }

    @Override
    public void unbind() {
        // Stopping before the service is dropped lets the DISCONNECTING state still reach it.
        stop();
        statusService = null;
    }

    @Override
    public boolean isActive() {
        return connectState != null && connectState.isActive();
    }

    @Override
    public void setServers(List<ServerConfig> servers) {
        // Copies the list, so later changes to the caller's list do not affect the next start.
        this.servers = new ArrayList<>(servers);
    }

    @Override
    public void start() {
        // A second start while connecting or connected is ignored; after a failure or a
        // disconnect, a fresh tunnel is built.
        if (isActive()) {
            return;
        }
        List<TcpTunnel.Endpoint> endpoints = new ArrayList<>();
        for (ServerConfig server : servers) {
            endpoints.add(new TcpTunnel.Endpoint(server.host, server.port));
        }
        tunnel = new TcpTunnel(endpoints, this);
        tunnel.start();
    }

    @Override
    public void stop() {
        if (!isActive()) {
            return;
        }
        // Reported before the tunnel stops; the tunnel's later states then arrive through onState.
        setState(ConnectState.DISCONNECTING);
        tunnel.stop();
    }

    @Override
    public void onState(TcpTunnel.State state) {
        switch (state) {
            case CONNECTING:
                setState(ConnectState.CONNECTING);
                break;
            case CONNECTED:
                setState(ConnectState.CONNECTED);
                break;
            case FAILED:
                setState(ConnectState.CONNECT_FAIL);
                break;
            // Every other tunnel state maps to NOT_CONNECTED.
            default:
                setState(ConnectState.NOT_CONNECTED);
                break;
        }
    }

    @Override
    public void onByteCount(long in, long out, long inDiff, long outDiff) {
        VpnStatusService service = statusService;
        if (service != null) {
            service.setByteCount(in, out, inDiff, outDiff);
        }
    }

    private void setState(ConnectState state) {
        // A repeated state is dropped, so listeners hear each change once.
        if (state == connectState) {
            return;
        }
        connectState = state;
        VpnStatusService service = statusService;
        if (service != null) {
            VpnCore.getInstance().notifyState(state);
            service.handler.post(() -> service.setState(state));
        }
    }
}
