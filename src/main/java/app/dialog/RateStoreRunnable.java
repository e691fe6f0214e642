/*
 * Runs after a high rating. It passes the dialog's context and a null second argument to
 * AppUtils.openDefaultStore, then dismisses the rating dialog.
 */
package app.dialog;

import android.content.Context;

import core.util.AppUtils;

public final class RateStoreRunnable implements Runnable {
    public final RatingDialog dialog;

    public RateStoreRunnable(RatingDialog ratingDialog) {
        this.dialog = ratingDialog;
    }

    @Override
    public final void run() {
        RatingDialog ratingDialog = this.dialog;
        Context context = ratingDialog.getContext();
        AppUtils.openDefaultStore(context, null);
        ratingDialog.dismiss();
    }
}
