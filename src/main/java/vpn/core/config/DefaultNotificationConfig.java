package vpn.core.config;

/**
 * Settings of the VPN notification; the defaults are the channel "<package>.vpn".
 */
public class DefaultNotificationConfig {
}
