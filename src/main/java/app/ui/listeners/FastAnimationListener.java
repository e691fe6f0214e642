/*
 * Update listener for SplashActivity's short splash animation, attached by SplashStartRunnable,
 * that calls showAdWithSkip once the animated fraction is exactly 1, on the final frame.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.ralsalia.free.ui.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FastAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SplashActivity activity;

    public FastAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SplashActivity splashActivity = activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        if (valueAnimator.getAnimatedFraction() == 1.0f) {
            splashActivity.showAdWithSkip();
        }
    }
}
