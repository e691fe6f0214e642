/*
 * Picks a follow-up for a new star rating and runs it half a second later on the UI thread through
 * the rating bar.
 */
package app.ui.listeners;

import android.widget.LinearLayout;

import app.databinding.ReportBinding;
import com.ralsalia.free.ui.ReportActivity;
import com.ralsalia.free.view.KRatingBar;

/**
 * Listen to rating bar changes
 */
public final class RatingChangeListener implements KRatingBar.OnRatingChangeListener {
    public final ReportActivity activity;

    public RatingChangeListener(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public final void onRatingChanged(int i) {
        LinearLayout linearLayout;
        Runnable runnable;
        ReportActivity reportActivity = this.activity;
        // Ratings of 4 and above open the app store via ReportDelayedRunnable; 3 or less,
        // including 0, go to ReportRunnable.
        if (i > 3) {
            linearLayout = ((ReportBinding) reportActivity.binding).ratingBar;
            runnable = new ReportDelayedRunnable(reportActivity);
        } else {
            linearLayout = ((ReportBinding) reportActivity.binding).ratingBar;
            runnable = new ReportRunnable(reportActivity);
        }
        // Posting does not cancel earlier posts, so quick rating changes queue several runnables.
        linearLayout.postDelayed(runnable, 500L);
    }
}
