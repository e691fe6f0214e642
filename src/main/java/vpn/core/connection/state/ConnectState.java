package vpn.core.connection.state;

/**
 * State of the VPN connection. The order is the one DefaultNotificationFactory maps by ordinal.
 */
public enum ConnectState {
    CONNECTED,
    CONNECTING,
    CONNECT_FAIL,
    DISCONNECTING,
    NOT_CONNECTED;

    /** A connection that is being set up or is up. */
    public boolean isActive() {
        // CONNECT_FAIL and DISCONNECTING are inactive, so Ikev2Connection will start again from
        // either.
        return this == CONNECTING || this == CONNECTED;
    }
}
