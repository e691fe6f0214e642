package vpn.core.connection.state;

/**
 * One connection attempt to a port, as reported to the server.
 */
public class ConnectInfo {
    public final String port;
    public final boolean connectFail;
    /**
     * VpnCore.notifyState records 1 for each server per finished attempt.
     */
    public final int times;
    public final boolean isTcp;

    public ConnectInfo(String port, boolean connectFail, int times, boolean isTcp) {
        this.port = port;
        this.connectFail = connectFail;
        this.times = times;
        this.isTcp = isTcp;
    }
}
