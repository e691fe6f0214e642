/*
 * Reacts to a new star rating by posting the matching follow-up on the rating bar to run 500 ms
 * later, which leaves the chosen stars visible briefly before the dialog closes.
 */
package app.dialog;

import com.ralsalia.free.view.KRatingBar;

public final class RatingChangeListener implements KRatingBar.OnRatingChangeListener {
    public final RatingDialog dialog;

    public RatingChangeListener(RatingDialog ratingDialog) {
        this.dialog = ratingDialog;
    }

    @Override
    public final void onRatingChanged(int rating) {
        RatingDialog ratingDialog = this.dialog;
        // High ratings go to the store, low ones to feedback
        if (rating > 3) {
            ratingDialog.getBinding().ratingBar.postDelayed(new RateStoreRunnable(ratingDialog), 500L);
            return;
        }
        ratingDialog.getBinding().ratingBar.postDelayed(new FeedbackRunnable(ratingDialog), 500L);
    }
}
