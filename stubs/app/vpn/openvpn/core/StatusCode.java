/*
 * Stand-in for the OpenVPN engine's connection status levels. VpnConnection maps them by
 * ordinal, so the order is the engine's: 0 connected, 2 and 3 connecting, 5 not connected,
 * 6 start, 7 auth failed.
 */
package app.vpn.openvpn.core;

public enum StatusCode {
    CONNECTED,
    PAUSED,
    SERVER_REPLIED,
    NO_SERVER_REPLY_YET,
    NO_NETWORK,
    NOT_CONNECTED,
    START,
    AUTH_FAILED,
    WAITING_FOR_USER_INPUT,
    UNKNOWN
}
