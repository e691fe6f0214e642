package app.event;

/**
 * Posted on EventBus when the repair screen sends the user to the Wi-Fi settings.
 */
public final class WifiSettingsOpenedEvent {
}
