/*
 * Click listener whose handler does nothing, shared through one static instance so it can be set
 * on views to swallow clicks.
 */
package app.billing.callbacks;

import android.view.View;

import com.ralsalia.free.billing.SubscribeActivity;

/**
 * No operation click
 */
public final class NoOpClickListener implements View.OnClickListener {

    public final static NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        int i = SubscribeActivity.defaultStatus;
    }

}
