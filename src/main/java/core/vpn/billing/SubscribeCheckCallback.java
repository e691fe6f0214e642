package core.vpn.billing;

/**
 * The answer to "may the connection go ahead": true once the VPN may be used.
 */
public interface SubscribeCheckCallback {
    /**
     * false means the connection must not go ahead.
     */
    void onResult(boolean subscribed);
}
