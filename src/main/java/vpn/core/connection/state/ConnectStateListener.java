/*
 * Called on the main thread with each state that VpnCore reports.
 */
package vpn.core.connection.state;

public interface ConnectStateListener {
    void onConnectStateChanged(ConnectState state);
}
