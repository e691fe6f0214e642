/*
 * Stand-in for the OpenVPN engine's profile: its id and version, its servers, and the apps that
 * may use the VPN (allowedApps, all when empty) or that bypass it (disallowedApps).
 */
package app.vpn.openvpn;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

import app.vpn.openvpn.core.ServerOption;

public class VpnProfile {
    public final String name;
    public UUID uuid = UUID.randomUUID();
    public int version;
    public ServerOption[] servers = new ServerOption[0];
    public int firstServerId;
    public Set<String> allowedApps = Collections.emptySet();
    public Set<String> disallowedApps = Collections.emptySet();

    public VpnProfile(String name) {
        this.name = name;
    }
}
