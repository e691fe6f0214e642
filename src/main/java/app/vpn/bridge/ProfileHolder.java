/*
 * Holds the VpnProfile that VpnConnection reads and writes, in one shared instance created when
 * Instance is first used.
 */
package app.vpn.bridge;

import app.vpn.openvpn.VpnProfile;

public class ProfileHolder {

    public static class Instance {
        public static final ProfileHolder instance = new ProfileHolder();
    }

    public VpnProfile profile;

}
