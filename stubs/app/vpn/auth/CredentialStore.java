/*
 * Stand-in for the IKEv2 engine's store of the user's credentials.
 */
package app.vpn.auth;

public final class CredentialStore {
    public static String username;
    public static String password;
    public static String remoteId;

    private CredentialStore() {
    }
}
