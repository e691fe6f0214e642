package vpn.core;

/** The protocols the SDK connects with; the plugin of each is kept under its lower-case name. */
public enum VpnProtocol {
    /**
     * Lowercased, these give "openvpn" and "ikev2".
     */
    OpenVPN,
    IKEV2
}
