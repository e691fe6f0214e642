package vpn.core.api;

import android.content.Context;

/**
 * A protocol engine: installed once at start, then creates a controller for each connection.
 */
public interface ProtocolPlugin {
    void install(Context context);

    /**
     * Ikev2Plugin returns a new controller on each call.
     */
    VpnController createVpnController();
}
