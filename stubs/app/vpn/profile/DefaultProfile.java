/*
 * Stand-in for the OpenVPN engine's empty profile, used when the credential's config cannot be read.
 */
package app.vpn.profile;

import app.vpn.openvpn.VpnProfile;

public class DefaultProfile extends VpnProfile {
    public DefaultProfile(String name) {
        super(name);
    }
}
