package vpn.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import vpn.core.api.NotificationFactory;
import vpn.core.api.ProtocolPlugin;
import vpn.core.config.DefaultNotificationConfig;
import vpn.core.connection.ByteCountListener;
import vpn.core.connection.state.ConnectInfo;
import vpn.core.connection.state.ConnectState;
import vpn.core.connection.state.ConnectStateListener;
import vpn.core.server.ServerConfig;

/**
 * The VPN SDK's process-wide state: the installed protocol plugins, the listeners of the
 * connection state and traffic, the traffic counters and the record of connection attempts.
 */
public final class VpnCore {
    private static final VpnCore INSTANCE = new VpnCore();

    public static DefaultNotificationConfig notificationConfig;
    public static NotificationFactory notificationFactory;
    public static final Map<String, ProtocolPlugin> plugins = new HashMap<>();

    /**
     * Copy-on-write: listeners may be added or removed while a notification loops. Each loop sees
     * a snapshot.
     */
    public final List<ConnectInfo> connectInfoList = new CopyOnWriteArrayList<>();
    public final List<ConnectStateListener> listeners = new CopyOnWriteArrayList<>();
    public final List<ByteCountListener> vpnListeners = new CopyOnWriteArrayList<>();
    /**
     * Each value is volatile on its own. A reader may see the four from different updates.
     */
    public volatile long inBytes;
    public volatile long outBytes;
    public volatile long inPkts;
    public volatile long outPkts;
    /** The servers of the connection being made, whose attempts are recorded. */
    public List<ServerConfig> servers = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private VpnCore() {
    }

    public static VpnCore getInstance() {
        return INSTANCE;
    }

    /**
     * Records the attempts when a connection ends up connected or failed, then tells the listeners
     * on the main thread, whatever thread the engine reports from.
     */
    public void notifyState(ConnectState state) {
        if (state == ConnectState.CONNECTED || state == ConnectState.CONNECT_FAIL) {
            for (ServerConfig server : servers) {
                // One record for every server in the list, not only the one that connected. isTcp
                // is the inverse of protocol, which is true for UDP.
                connectInfoList.add(new ConnectInfo(server.port, state == ConnectState.CONNECT_FAIL, 1, !server.protocol));
            }
        }
        // Attempts are recorded on the caller's thread before the post, so listeners already find
        // them in connectInfoList.
        mainHandler.post(() -> {
            for (ConnectStateListener listener : listeners) {
                listener.onConnectStateChanged(state);
            }
        });
    }

    /** Traffic from the running connection: kept, and passed on to the traffic listeners. */
    public void updateByteCount(long in, long out, long inDiff, long outDiff) {
        inBytes = in;
        outBytes = out;
        inPkts = inDiff;
        outPkts = outDiff;
        // Unlike state changes, traffic listeners run on the thread that reports the traffic.
        for (ByteCountListener listener : vpnListeners) {
            listener.onByteCountChange(in, out, inDiff, outDiff);
        }
    }

    /** Opens the app from the VPN notification. */
    public static PendingIntent getContentIntent(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // An app with no launch intent gets no content intent, and callers must handle null.
        if (launch == null) {
            return null;
        }
        // FLAG_IMMUTABLE is required from Android 12 on. UPDATE_CURRENT refreshes an existing
        // intent with request code 0.
        return PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
