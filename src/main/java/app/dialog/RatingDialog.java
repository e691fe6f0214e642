/*
 * Shows the star-rating prompt and hands rating changes to RatingChangeListener, which later
 * dismisses the dialog through one of the two follow-up runnables.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.ralsalia.free.R;

import app.databinding.DialogRateBinding;

public final class RatingDialog extends Dialog {

    public DialogRateBinding binding;

    public RatingDialog(Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DialogRateBinding inflate = DialogRateBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(getBinding().getRoot());
        // Unlike the other dialogs it stays cancelable with back, so the user can leave without
        // rating; only outside touches are ignored.
        setCanceledOnTouchOutside(false);
        getBinding().ratingBar.ratingChangeListener = new RatingChangeListener(this);
    }

    /**
     * Null until onCreate has run; the listener reads it only after a rating, when it is already
     * set.
     */
    public final DialogRateBinding getBinding() {
        return this.binding;
    }
}
