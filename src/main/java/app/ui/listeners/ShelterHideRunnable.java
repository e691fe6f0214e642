/*
 * When run, removes the given view from the given container, taking away the overlay that
 * ShelterShowRunnable added to that same container.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Takes the shelter off the window again.
 */
public final class ShelterHideRunnable implements Runnable {
    private final FrameLayout container;
    private final View view;

    public ShelterHideRunnable(FrameLayout container, View view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public void run() {
        container.removeView(view);
    }
}
