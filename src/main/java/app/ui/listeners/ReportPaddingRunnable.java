/*
 * Sets the rate layout's top and bottom padding to the height held in a shared IntRef, and zeroes
 * its left and right padding.
 */
package app.ui.listeners;

import app.databinding.ReportBinding;
import com.ralsalia.free.ui.ReportActivity;

import kotlin.jvm.internal.Ref;

/**
 * Applies the given height as vertical padding of the rate layout
 */
public final class ReportPaddingRunnable implements Runnable {
    public final Ref.IntRef height;
    public final ReportActivity activity;

    public ReportPaddingRunnable(ReportActivity reportActivity, Ref.IntRef height) {
        this.activity = reportActivity;
        this.height = height;
    }

    @Override
    public final void run() {
        ReportActivity reportActivity = this.activity;
        Ref.IntRef heightRef = this.height;
        // The value is read at run time, not at construction, so a height written to the ref after
        // posting is the one applied.
        int padding = heightRef.element;
        ((ReportBinding) reportActivity.binding).rateLayout.setPadding(0, padding, 0, padding);
    }
}
