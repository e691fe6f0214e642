/*
 * Stand-in for the OpenVPN engine's server entry of a profile. protocol is true for UDP.
 */
package app.vpn.openvpn.core;

public class ServerOption {
    public String name;
    public String host;
    public String port;
    public boolean protocol;
}
