/*
 * Stand-in for the OpenVPN engine's start-up data (its random-number fix-up): a seed made once
 * when the class loads.
 */
package app.vpn.openvpn.core;

import java.security.SecureRandom;

public final class CoreData {
    public static final byte[] bytes = new SecureRandom().generateSeed(16);

    private CoreData() {
    }
}
