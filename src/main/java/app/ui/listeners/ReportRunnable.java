package app.ui.listeners;

import com.ralsalia.free.ui.ReportActivity;

import core.util.CoroutineHelpers;

/**
 * When run, hands the report activity to CoroutineHelpers.runForActivity.
 */
public final class ReportRunnable implements Runnable {
	public final ReportActivity activity;

	public ReportRunnable(ReportActivity reportActivity) {
		this.activity = reportActivity;
	}

	@Override
	public final void run() {
		ReportActivity activity = this.activity;
		int i = ReportActivity.UNUSED_INT;
		CoroutineHelpers.sendFeedback(activity);
	}
}
