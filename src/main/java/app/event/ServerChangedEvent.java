package app.event;

/**
 * Posted on EventBus when the server list changes the server: another one is chosen, or the list
 * is refreshed while connected.
 */
public final class ServerChangedEvent {
}
