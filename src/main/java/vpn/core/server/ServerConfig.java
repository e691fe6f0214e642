package vpn.core.server;

/**
 * One server to connect to. protocol is true for UDP, false for TCP.
 */
public class ServerConfig {
    public final String name;
    public final String host;
    /**
     * Kept as a string, and ConnectInfo records it unchanged.
     */
    public final String port;
    public final boolean protocol;
    public final int timeout;
    /**
     * Neither constructor sets id, so it is 0 until assigned.
     */
    public int id;

    public ServerConfig(String name, String host, String port, boolean protocol, int timeout) {
        this.name = name;
        this.host = host;
        this.port = port;
        this.protocol = protocol;
        this.timeout = timeout;
    }

    /** An IKEv2 server, which is reached over UDP. */
    public ServerConfig(String name, String host, String port) {
        this(name, host, port, true, 10);
    }
}
