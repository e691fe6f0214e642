package app.vpn.state;

import p.g;

/**
 * Open and connection states of the VPN, used by other code.
 */
@g
public enum VpnState {

    UNOPENED,

    OPENED_UNCONNECTED,

    OPENED_CONNECTED
}
