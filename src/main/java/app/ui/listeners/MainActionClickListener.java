package app.ui.listeners;

import android.view.View;

import com.ralsalia.free.ui.MainActivity;

import app.databinding.ActivityMainBinding;

/**
 * On click, passes the side panel to the root layout's m.
 */
public final class MainActionClickListener implements View.OnClickListener {
	public final ActivityMainBinding binding;

	public MainActionClickListener(ActivityMainBinding activityMainBinding) {
		this.binding = activityMainBinding;
	}

	@Override
	public final void onClick(View view) {
		ActivityMainBinding activityMainBinding = this.binding;
		int i = MainActivity.DEFAULT_FLAG;
		activityMainBinding.rootLayout.openDrawer(activityMainBinding.sidePanel);
	}
}
