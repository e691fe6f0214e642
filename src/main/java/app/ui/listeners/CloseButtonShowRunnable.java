package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows the close button over an ad screen, the way the shelter is shown.
 */
public final class CloseButtonShowRunnable extends ShelterShowRunnable {
    /**
     * Only the type differs: when run, it adds the view with these params.
     */
    public CloseButtonShowRunnable(FrameLayout container, View view, FrameLayout.LayoutParams layoutParams) {
        super(container, view, layoutParams);
    }
}
