package vpn.core.protocol.ikev2;

import android.content.Context;

import java.security.Security;

import app.vpn.keystore.LocalCertificateStore;
import vpn.core.api.ProtocolPlugin;
import vpn.core.api.VpnController;

/**
 * The IKEv2 protocol: makes the engine's certificate store available, and connects through
 * Ikev2Connection.
 */
public class Ikev2Plugin implements ProtocolPlugin {
    @Override
    public void install(Context context) {
        // A second install adds nothing: the provider is added only when none is registered under
        // its name.
        if (Security.getProvider(LocalCertificateStore.NAME) == null) {
            Security.addProvider(new LocalCertificateStore());
        }
    }

    @Override
    public VpnController createVpnController() {
        return new Ikev2Connection();
    }
}
