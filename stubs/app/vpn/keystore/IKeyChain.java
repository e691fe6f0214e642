/*
 * Stand-in for the IKEv2 engine's certificate manager: loadCertificateKeyStore takes the CA
 * certificates of the "LocalCertificateStore" key store as the ones the engine trusts.
 */
package app.vpn.keystore;

import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

public class IKeyChain {
    public static class Instance {
        public static final IKeyChain instance = new IKeyChain();
    }

    public final List<Certificate> trusted = new ArrayList<>();

    public void loadCertificateKeyStore() {
        trusted.clear();
        trusted.addAll(LocalCertificateStore.CERTIFICATES.values());
    }
}
