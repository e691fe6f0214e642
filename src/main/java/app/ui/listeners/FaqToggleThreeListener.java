/*
 * Toggles the third FAQ answer on click. An expanded answer collapses and its arrow turns back to
 * 0 degrees; otherwise setExpanded(true, true) opens it and the arrow turns to 180 degrees, each
 * turn taking 100 ms.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.FaqBinding;

public final class FaqToggleThreeListener implements View.OnClickListener {
	public final FaqBinding binding;

	public FaqToggleThreeListener(FaqBinding faqBinding) {
		this.binding = faqBinding;
	}

	@Override
	public final void onClick(View view) {
		FaqBinding faqBinding = this.binding;
		if (faqBinding.answerThree.isExpanded()) {
			faqBinding.answerThree.collapse();
			faqBinding.arrowThree.animate().rotation(0.0f).setDuration(100).start();
			return;
		}
		faqBinding.answerThree.setExpanded(true, true);
		faqBinding.arrowThree.animate().rotation(180.0f).setDuration(100).start();
	}
}
