package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Leaves the app: closes the screen the view is on and every screen below it.
 */
public final class ExitAppListener implements View.OnClickListener {
    public static final ExitAppListener INSTANCE = new ExitAppListener();

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // A view's context may wrap the activity. Unwrap until an Activity or a non-wrapper
        // context is reached.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // If no activity is found, the click does nothing.
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }
}
