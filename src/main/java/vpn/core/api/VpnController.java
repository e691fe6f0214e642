package vpn.core.api;

import com.module.vpncore.VpnStatusService;

import java.util.List;

import vpn.core.server.ServerConfig;

/**
 * Drives one protocol's connection inside the SDK's status service.
 */
public interface VpnController {
    void bind(VpnStatusService statusService);

    void unbind();

    boolean isActive();

    void setServers(List<ServerConfig> servers);

    /**
     * Ikev2Connection ignores start while connecting or connected, and ignores stop otherwise.
     */
    void start();

    void stop();
}
