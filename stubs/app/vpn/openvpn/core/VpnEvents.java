/*
 * Stand-in for the OpenVPN engine's status hub: listeners of the engine's state and traffic, and
 * the calls through which the engine stand-in reports them.
 */
package app.vpn.openvpn.core;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VpnEvents {
    public interface StateListener {
        void onStateChanged(String state, String message, int resId, StatusCode level, Intent intent);

        void onLog(String message);
    }

    public interface ByteCountListener {
        void onByteCount(long in, long out, long inDiff, long outDiff);
    }

    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();

    private VpnEvents() {
    }

    public static void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.add(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    public static void updateState(String state, StatusCode level) {
        for (StateListener listener : stateListeners) {
            listener.onLog(state);
            listener.onStateChanged(state, state, 0, level, null);
        }
    }

    public static void updateByteCount(long in, long out, long inDiff, long outDiff) {
        for (ByteCountListener listener : byteCountListeners) {
            listener.onByteCount(in, out, inDiff, outDiff);
        }
    }
}
