/*
 * Update listener for SplashActivity's long splash animation, attached by SplashStartRunnable,
 * that calls showAdWithSkip when the animated fraction is exactly 1, the same action
 * FastAnimationListener takes.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.ralsalia.free.ui.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SlowAnimationListener implements ValueAnimator.AnimatorUpdateListener{
    public final SplashActivity activity;

    public SlowAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator){
        SplashActivity p0=activity;
        Intrinsics.checkNotNullParameter(p0, "this$0");
        if (valueAnimator.getAnimatedFraction()==1.0F) {
            p0.showAdWithSkip();
        }
    }

}
