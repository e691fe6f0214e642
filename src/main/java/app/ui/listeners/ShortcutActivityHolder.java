package app.ui.listeners;

import com.ralsalia.free.ui.ShortcutActivity;

/**
 * Holds a reference to the shortcut activity.
 */
public final class ShortcutActivityHolder {
    public final ShortcutActivity activity;

    public ShortcutActivityHolder(ShortcutActivity activity) {
        this.activity=activity;
    }
}
