/*
 * Holds the main screen's binding and, on each click, has its root layout open the drawer given by
 * the side panel view; the clicked view itself is ignored.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.ActivityMainBinding;

/**
 * On click, opens the main screen's side panel.
 */
public final class MainActionClickListener implements View.OnClickListener {
	public final ActivityMainBinding binding;

	public MainActionClickListener(ActivityMainBinding activityMainBinding) {
		this.binding = activityMainBinding;
	}

	@Override
	public final void onClick(View view) {
		ActivityMainBinding activityMainBinding = this.binding;
		activityMainBinding.rootLayout.openDrawer(activityMainBinding.sidePanel);
	}
}
