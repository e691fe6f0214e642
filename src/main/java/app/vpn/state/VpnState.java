/*
 * Three states: not opened, opened but not connected, and opened and connected.
 */
package app.vpn.state;


public enum VpnState {

    UNOPENED,

    OPENED_UNCONNECTED,

    OPENED_CONNECTED
}
