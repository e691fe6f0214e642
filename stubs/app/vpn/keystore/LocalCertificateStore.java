/*
 * Stand-in for the IKEv2 engine's "LocalCertificateStore" key store: a JCA provider whose
 * certificates live for the process, each under the hash of its encoding.
 */
package app.vpn.keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalCertificateStore extends Provider {
    public static final String NAME = "LocalCertificateStore";
    static final Map<String, Certificate> CERTIFICATES = new ConcurrentHashMap<>();

    public LocalCertificateStore() {
        super(NAME, "1.0", "certificates added by the app");
        put("KeyStore." + NAME, Spi.class.getName());
    }

    public static final class Spi extends KeyStoreSpi {
        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            if (cert == null) {
                throw new IllegalArgumentException("no certificate");
            }
            try {
                CERTIFICATES.put(Integer.toHexString(java.util.Arrays.hashCode(cert.getEncoded())), cert);
            } catch (CertificateEncodingException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return CERTIFICATES.get(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(CERTIFICATES.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return CERTIFICATES.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return CERTIFICATES.size();
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return CERTIFICATES.containsKey(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) {
            CERTIFICATES.remove(alias);
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return null;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }
    }
}
