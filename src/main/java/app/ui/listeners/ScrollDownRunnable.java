/*
 * Scrolls the privacy page's scroll view with fullScroll when run; the binding is read at that
 * moment, so the view present then is the one scrolled.
 */
package app.ui.listeners;

import app.databinding.PrivacyBinding;
import com.ralsalia.free.ui.PrivacyActivity;

/**
 * Helper runnable to scroll the privacy page to the bottom
 */
public final class ScrollDownRunnable implements Runnable {
    public final PrivacyActivity activity;

    public ScrollDownRunnable(PrivacyActivity privacyActivity) {
        this.activity = privacyActivity;
    }

    @Override
    public final void run() {
        PrivacyActivity privacyActivity = this.activity;
        ((PrivacyBinding) privacyActivity.binding).scrollView.fullScroll(130);
    }
}
