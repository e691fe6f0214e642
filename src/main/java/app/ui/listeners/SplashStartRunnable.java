/*
 * Builds SplashActivity's two splash animations and starts one of them. Both slide
 * binding.animationView along translationX to its current width. The fast one takes 1000 ms and
 * the slow one takes NetConfig.startTime seconds. Each has a listener that calls showAdWithSkip at
 * the end, and both are stored in the activity's fastAnimation and slowAnimation fields before the
 * choice is made.
 */
package app.ui.listeners;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.ui.SplashActivity;

import app.ads.AdManager;
import app.config.NetConfig;
import app.databinding.SplashBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SplashStartRunnable implements Runnable{
    public final SplashActivity activity;

    public SplashStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity=this.activity;
        final int DEFAULT_VALUE=3000;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String propertyName="translationX";

        ViewBinding binding=activity.binding;
        Intrinsics.checkNotNull(binding);
        View animationView=((SplashBinding)binding).animationView;
        float[] values=new float[1];
        ViewBinding binding1=activity.binding;
        Intrinsics.checkNotNull(binding1);
        // With a single value, ObjectAnimator moves from the current translationX to the view's
        // width; the width is read when this runs, and before layout it is 0, which gives no
        // movement.
        values[0]=((SplashBinding)binding1).animationView.getWidth();
        ObjectAnimator fastAnimator=ObjectAnimator.ofFloat(animationView, propertyName, values);
        fastAnimator.setDuration(1000L);
        fastAnimator.addUpdateListener(new FastAnimationListener(activity));
        // This text serves only as the message if the null check on the animator fails.
        String msg="ofFloat(binding.animationView,\"translationX\",binding.animationView.width.toFloat()).apply {\n                duration = 1000\n                addUpdateListener {\n                    if (it.animatedFraction == 1f) showAdWithSkip()\n                }\n            }";
        Intrinsics.checkNotNullExpressionValue(fastAnimator, msg);
        activity.fastAnimation=fastAnimator;

        ViewBinding binding2=activity.binding;
        Intrinsics.checkNotNull(binding2);
        View animationView2=((SplashBinding)binding2).animationView;
        float[] vararg_s=new float[1];
        ViewBinding binding3=activity.binding;
        Intrinsics.checkNotNull(binding3);
        vararg_s[0]=((SplashBinding)binding3).animationView.getWidth();
        ObjectAnimator slowAnimator=ObjectAnimator.ofFloat(animationView2, propertyName, vararg_s);
        int delayed=NetConfig.startTime;
        // The setting is in seconds, e.g. 5 gives 5000 ms, while 0 or any negative value falls
        // back to 3000 ms.
        slowAnimator.setDuration(delayed<=0?DEFAULT_VALUE:delayed*1000);
        slowAnimator.addUpdateListener(new SlowAnimationListener(activity));
        msg="ofFloat(binding.animationView,\"translationX\",binding.animationView.width.toFloat()).apply {\n               val time= if(GlobalConfig.startTime<=0) 3000 else GlobalConfig.startTime*1000\n                duration = time.toLong()\n                addUpdateListener {\n                    if (it.animatedFraction == 1f) showAdWithSkip()\n                }\n            }";
        Intrinsics.checkNotNullExpressionValue(slowAnimator, msg);
        activity.slowAnimation=slowAnimator;

        // Use the short animation when a splash ad is already cached
        ObjectAnimator callerS;
        // A cached ad under either the "start" or the "finish" key selects the 1000 ms animator;
        // otherwise the configured slow one runs.
        if (AdManager.adCache.get("start") != null || AdManager.adCache.get("finish") != null) {
            callerS=activity.fastAnimation;
            // Both fields were assigned just above, so these uninitialized-property checks do not
            // throw here.
            if (callerS==null) {
                Intrinsics.throwUninitializedPropertyAccessException("fastAnimation");
                throw null;
            }
        } else {
            callerS=activity.slowAnimation;
            if (callerS==null) {
                Intrinsics.throwUninitializedPropertyAccessException("slowAnimation");
                throw null;
            }
        }
        callerS.start();
    }
}
