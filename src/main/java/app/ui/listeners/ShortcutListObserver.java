/*
 * On each new list, replaces the static shortcuts with a copy, rebuilds shortcutCache from it, and
 * sorts pendingShortcuts in place with ShortcutNameComparator. The pending entries are appended
 * only while there are fewer than five shortcuts, so with five or more the adapter shows the
 * shortcuts alone.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.ralsalia.free.ui.ShortcutActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.AppEntry;

public final class ShortcutListObserver implements Observer {
	public final ShortcutActivity activity;

	public ShortcutListObserver(ShortcutActivity shortcutActivity) {
		this.activity = shortcutActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		ShortcutActivity activity = this.activity;
		List<AppEntry> list = (List) obj;
		List<AppEntry> current = ShortcutActivity.shortcuts;
		ShortcutActivity.shortcuts = new ArrayList<>(list);
		ShortcutActivity.shortcutCache.clear();
		ShortcutActivity.shortcutCache.addAll(ShortcutActivity.shortcuts);
		Collections.sort(ShortcutActivity.pendingShortcuts, ShortcutNameComparator.instance);
		if (ShortcutActivity.shortcuts.size() < 5) {
			ShortcutActivity.shortcutCache.addAll(ShortcutActivity.pendingShortcuts);
		}
		activity.getAdapter().setList(ShortcutActivity.shortcutCache);
	}
}
