/*
 * Opens the default app store for the report activity when run; RatingChangeListener posts it,
 * after a short delay, for ratings above 3.
 */
package app.ui.listeners;

import com.ralsalia.free.ui.ReportActivity;

import core.util.AppUtils;

/**
 * Helper runnable run after a high rating
 */
public final class ReportDelayedRunnable implements Runnable {
    public final ReportActivity activity;

    public ReportDelayedRunnable(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public final void run() {
        ReportActivity reportActivity = this.activity;
        AppUtils.openDefaultStore(reportActivity, null);
    }
}
