/*
 * On click, reads the trimmed text of the link field and adds it through the activity's shortcut
 * view model as a selected entry whose package name is the fixed marker "link" and whose app name
 * holds the text, then closes the activity. An empty field still adds an entry with an empty name.
 */
package app.ui.listeners;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.ui.AddLinkActivity;

import app.databinding.AddLinkBinding;
import app.data.AppEntry;
import app.viewmodel.ShortcutViewModel;

public final class AddLinkClickListener implements View.OnClickListener {
	public final AddLinkActivity activity;

	public AddLinkClickListener(AddLinkActivity addLinkActivity) {
		this.activity = addLinkActivity;
	}

	@Override
	public final void onClick(View view) {
		AddLinkActivity activity = this.activity;
		ViewBinding binding = activity.binding;
		String trim = ((AddLinkBinding) binding).linkInput.getText().toString().trim();
		AppEntry appEntry = new AppEntry();
		appEntry.packageName = "link";
		appEntry.appName = trim;
		appEntry.selected = true;
		((ShortcutViewModel) activity.viewModel.getValue()).addShortcut(appEntry);
		activity.finish();
	}
}
