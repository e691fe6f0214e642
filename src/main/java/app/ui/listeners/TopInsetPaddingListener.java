package app.ui.listeners;

import android.view.View;
import android.view.WindowInsets;

/**
 * Adjust the view's top padding to match system window insets, i.e status bar height
 */
public final class TopInsetPaddingListener implements View.OnApplyWindowInsetsListener {

    public static final TopInsetPaddingListener INSTANCE = new TopInsetPaddingListener();

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Only the top padding follows the inset. Left, right and bottom keep whatever the layout
        // set, so this view never grows under the navigation bar.
        int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
        view.setPadding(view.getPaddingLeft(), systemWindowInsetTop, view.getPaddingRight(), view.getPaddingBottom());
        // Returning the insets unconsumed lets child views still receive and apply them.
        return windowInsets;
    }
}
