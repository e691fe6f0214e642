/*
 * On each new list, takes it as the pending shortcuts and rebuilds shortcutCache as the current
 * shortcuts followed by those pending ones, then shows it in the adapter. When the view model's
 * installed apps data holds a value, shortcuts is first reset to its contents; when it is null,
 * the existing shortcuts stay.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.ralsalia.free.ui.ShortcutActivity;

import java.util.List;

import app.data.AppEntry;

public final class ShortcutMergeObserver implements Observer {
	public final ShortcutActivity activity;

	public ShortcutMergeObserver(ShortcutActivity shortcutActivity) {
		this.activity = shortcutActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		ShortcutActivity activity = this.activity;
		List<AppEntry> list = (List) obj;
		List<AppEntry> current = ShortcutActivity.shortcuts;
		List<AppEntry> installed = activity.getViewModel().getInstalledAppsData().getValue();
		if (installed != null) {
			ShortcutActivity.shortcuts.clear();
			ShortcutActivity.shortcuts.addAll(installed);
		}
		List<AppEntry> pending = ShortcutActivity.pendingShortcuts;
		pending.clear();
		pending.addAll(list);
		ShortcutActivity.shortcutCache.clear();
		ShortcutActivity.shortcutCache.addAll(ShortcutActivity.shortcuts);
		ShortcutActivity.shortcutCache.addAll(ShortcutActivity.pendingShortcuts);
		activity.getAdapter().setList(ShortcutActivity.shortcutCache);
	}
}
