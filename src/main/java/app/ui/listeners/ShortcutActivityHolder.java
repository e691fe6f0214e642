/*
 * Handles child clicks in ShortcutActivity's list by moving an AppEntry between the saved
 * shortcuts and ShortcutActivity.pendingShortcuts, through the activity's view model. A selected
 * entry with an id is deleted by that id. Unless its package name is "link", the entry is then
 * reset and returned to the pending list. Any other entry is added as a fresh selected copy after
 * being removed from the pending list.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralsalia.free.R;
import com.ralsalia.free.ui.ShortcutActivity;

import app.data.AppEntry;

/**
 * The shortcut rows' check: checking an installed app saves it as a shortcut (at most 5),
 * unchecking a saved shortcut deletes it.
 */
public final class ShortcutActivityHolder implements OnItemChildClickListener {
    public final ShortcutActivity activity;

    public ShortcutActivityHolder(ShortcutActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AppEntry entry = (AppEntry) adapter.getItem(position);
        // An entry is treated as saved only when it is selected and has an id; a selected entry
        // without an id takes the add path instead.
        if (entry.selected && entry.id != null) {
            activity.getViewModel().deleteShortcut(entry.id);
            if (!"link".equals(entry.packageName)) {
                entry.selected = false;
                entry.id = null;
                ShortcutActivity.pendingShortcuts.add(entry);
            }
            return;
        }
        // The cap is checked only when adding, so saved shortcuts can still be removed when the
        // limit is reached.
        if (ShortcutActivity.shortcuts.size() >= 5) {
            Toast.makeText(activity, activity.getString(R.string.only_add_5_shortcut), Toast.LENGTH_SHORT).show();
            return;
        }
        ShortcutActivity.pendingShortcuts.remove(entry);
        // A new object is saved rather than the list entry itself, copying only the name, package
        // and icon; its id is left unset here.
        AppEntry shortcut = new AppEntry();
        shortcut.appName = entry.appName;
        shortcut.packageName = entry.packageName;
        shortcut.appIcon = entry.appIcon;
        shortcut.selected = true;
        activity.getViewModel().addShortcut(shortcut);
    }
}
