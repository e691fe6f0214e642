/*
 * Stand-in for the native tunnel of the VPN engines (OpenVPN's and strongSwan's IKEv2), which
 * cannot run on these machines. It opens a TCP connection to the first server of the list that
 * answers, keeps it up with small writes, counts the bytes both ways, and reports its state:
 * connecting, connected, then failed (no server answered) or closed (stopped, or the peer went).
 */
package app.vpn.engine;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.List;

public final class TcpTunnel implements Runnable {
    public enum State { CONNECTING, CONNECTED, FAILED, CLOSED }

    public interface Listener {
        void onState(State state);

        void onByteCount(long in, long out, long inDiff, long outDiff);
    }

    /** A server to try: host and port. */
    public static final class Endpoint {
        public final String host;
        public final String port;

        public Endpoint(String host, String port) {
            this.host = host;
            this.port = port;
        }
    }

    private static final int CONNECT_TIMEOUT_MS = 3000;
    private static final int TICK_MS = 1000;
    private static final int READ_WAIT_MS = 200;

    private final List<Endpoint> endpoints;
    private final Listener listener;
    private volatile boolean stopped;
    private volatile Socket socket;

    public TcpTunnel(List<Endpoint> endpoints, Listener listener) {
        this.endpoints = endpoints;
        this.listener = listener;
    }

    public void start() {
        new Thread(this, "tunnel").start();
    }

    public void stop() {
        stopped = true;
        closeQuietly();
    }

    @Override
    public void run() {
        for (Endpoint endpoint : endpoints) {
            if (stopped) {
                break;
            }
            listener.onState(State.CONNECTING);
            Socket candidate = new Socket();
            try {
                candidate.connect(new InetSocketAddress(endpoint.host, Integer.parseInt(endpoint.port.trim())), CONNECT_TIMEOUT_MS);
            } catch (IOException | RuntimeException e) {
                try {
                    candidate.close();
                } catch (IOException ignored) {
                }
                continue;
            }
            socket = candidate;
            listener.onState(State.CONNECTED);
            pump(candidate);
            listener.onState(State.CLOSED);
            return;
        }
        listener.onState(stopped ? State.CLOSED : State.FAILED);
    }

    private void pump(Socket connected) {
        long in = 0;
        long out = 0;
        byte[] keepAlive = new byte[32];
        byte[] buffer = new byte[4096];
        try {
            connected.setSoTimeout(READ_WAIT_MS);
            InputStream input = connected.getInputStream();
            while (!stopped) {
                connected.getOutputStream().write(keepAlive);
                long received = 0;
                try {
                    int read = input.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    received = read;
                } catch (SocketTimeoutException idle) {
                    // nothing came this tick
                }
                in += received;
                out += keepAlive.length;
                listener.onByteCount(in, out, received, keepAlive.length);
                Thread.sleep(TICK_MS);
            }
        } catch (IOException | InterruptedException e) {
            // the connection broke, or the engine is going away
        } finally {
            closeQuietly();
        }
    }

    private void closeQuietly() {
        Socket current = socket;
        if (current != null) {
            try {
                current.close();
            } catch (IOException ignored) {
            }
        }
    }
}
