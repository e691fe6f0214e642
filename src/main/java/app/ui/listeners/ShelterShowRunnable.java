/*
 * When run, adds the given view to the container using the stored layout parameters.
 * CloseButtonShowRunnable reuses it unchanged. Running it again before the view is removed throws,
 * because an Android view can have only one parent.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows the shelter over the window.
 */
public class ShelterShowRunnable implements Runnable {
    private final FrameLayout container;
    private final View view;
    private final FrameLayout.LayoutParams layoutParams;

    public ShelterShowRunnable(FrameLayout container, View view, FrameLayout.LayoutParams layoutParams) {
        this.container = container;
        this.view = view;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        container.addView(view, layoutParams);
    }
}
