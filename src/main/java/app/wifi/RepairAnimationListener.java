/*
 * Animator listener for the repair screen that reveals the result text once the animation reaches
 * its end.
 */
package app.wifi;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.wifi.RepairActivity;

import app.databinding.RepairBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RepairAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final RepairActivity activity;

    public RepairAnimationListener(RepairActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The fraction is 1.0 only on the final frame, so earlier frames change nothing. An
        // animator cancelled before its end never shows the result.
        if (valueAnimator.getAnimatedFraction() == 1.0f) {
            ViewBinding binding = this.activity.binding;
            // This throws if the activity's binding has already been released.
            Intrinsics.checkNotNull(binding);
            View textView = ((RepairBinding) binding).tvResult;
            textView.setVisibility(View.VISIBLE);
        }
    }
}
