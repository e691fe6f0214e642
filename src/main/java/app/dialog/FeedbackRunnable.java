/*
 * Runs after a low rating. It takes the dialog's context first, passes it to
 * AppUtils.sendFeedback, then dismisses the rating dialog.
 */
package app.dialog;

import android.content.Context;

import core.util.AppUtils;

public final class FeedbackRunnable implements Runnable {
    public final RatingDialog dialog;

    public FeedbackRunnable(RatingDialog ratingDialog) {
        this.dialog = ratingDialog;
    }

    @Override
    public final void run() {
        RatingDialog ratingDialog = this.dialog;
        Context context = ratingDialog.getContext();
        AppUtils.sendFeedback(context);
        ratingDialog.dismiss();
    }
}
