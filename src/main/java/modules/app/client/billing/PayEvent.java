package modules.app.client.billing;

/**
 * Posted on EventBus once a purchase has been acknowledged.
 */
public final class PayEvent {
}
