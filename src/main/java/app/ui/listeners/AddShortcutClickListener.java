/*
 * Click handler on ShortcutActivity that starts AddLinkActivity with request code 1 so a new link
 * can be added, unless ShortcutActivity.shortcuts already holds five or more entries.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralsalia.free.R;
import com.ralsalia.free.ui.AddLinkActivity;
import com.ralsalia.free.ui.ShortcutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddShortcutClickListener implements View.OnClickListener {
    public final ShortcutActivity activity;

    public AddShortcutClickListener(ShortcutActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View view){
        ShortcutActivity shortcutActivity= this.activity;
        Intrinsics.checkNotNullParameter(shortcutActivity, "this$0");
        final int MAX_NUM=5;
        // This is the same cap of 5 that ShortcutActivityHolder checks; with 5 saved shortcuts the
        // click only shows the toast and opens nothing.
        if (ShortcutActivity.shortcuts.size()>=MAX_NUM) {
            Toast.makeText(shortcutActivity, shortcutActivity.getString(R.string.only_add_5_shortcut), Toast.LENGTH_SHORT).show();
            return;
        }
        shortcutActivity.startActivityForResult(new Intent(shortcutActivity, AddLinkActivity.class), 1);
    }
}
