package app.ui.listeners;

import android.app.Activity;
import android.view.View;

/**
 * The close button over an ad screen: closes that screen.
 */
public final class CloseButtonClickListener implements View.OnClickListener {
    private final Activity activity;

    public CloseButtonClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Finishes only this activity. Screens below it in the task stay.
        activity.finish();
    }
}
