package app.ui.listeners;

import com.ralsalia.free.ui.ReportActivity;

import core.util.AppUtils;

/**
 * When run, opens the feedback mail from the report activity.
 */
public final class ReportRunnable implements Runnable {
	public final ReportActivity activity;

	public ReportRunnable(ReportActivity reportActivity) {
		this.activity = reportActivity;
	}

	@Override
	public final void run() {
		ReportActivity activity = this.activity;
		AppUtils.sendFeedback(activity);
	}
}
