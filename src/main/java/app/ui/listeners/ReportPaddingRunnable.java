package app.ui.listeners;

import app.databinding.ReportBinding;
import com.ralsalia.free.ui.ReportActivity;

/**
 * Applies the given height as vertical padding of the rate layout
 */
public final class ReportPaddingRunnable implements Runnable {
    public final p.v.b.i height;
    public final ReportActivity activity;

    public ReportPaddingRunnable(ReportActivity reportActivity, p.v.b.i height) {
        this.activity = reportActivity;
        this.height = height;
    }

    @Override
    public final void run() {
        ReportActivity reportActivity = this.activity;
        p.v.b.i heightRef = this.height;
        // The height holder is read when the runnable runs, not when it is created, so the value
        // set by then is used.
        int padding = heightRef.a;
        ((ReportBinding) reportActivity.binding).rateLayout.setPadding(0, padding, 0, padding);
    }
}
