/*
 * Application-wide activity lifecycle hooks that put overlays on new activities, track how many
 * activities are currently started, and forward pause and resume to Adjust. When an activity is
 * created, its decor view may be covered by a shelter layout for NetConfig.shelterShowDelay
 * seconds. For activities whose simple class name is AudienceNetworkActivity or VungleActivity, a
 * close button is added three seconds later. The shared counter goes up on each start and down on
 * each stop, so reaching 1 after a start means the app came back from the background, which
 * relaunches SplashActivity unless App.initialized is set; a set flag is cleared and skips that
 * relaunch once.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.adjust.sdk.Adjust;
import com.ralsalia.free.R;
import com.ralsalia.free.ui.App;
import com.ralsalia.free.ui.SplashActivity;

import app.config.NetConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import timber.log.Timber;
import util.DisplayUtils;

public final class AdOverlayLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Count of activities started and not yet stopped; held in a Ref.IntRef, so whoever created it
     * shares the same object and sees every change made here.
     */
    public final Ref.IntRef activityCounter;
    public final App app;

    public AdOverlayLifecycleCallbacks(Ref.IntRef activityCounter, App app) {
        this.activityCounter = activityCounter;
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        try {
            // The decor view is cast to FrameLayout so overlays can be added with
            // FrameLayout.LayoutParams; a failed cast or inflation is caught below and only
            // logged.
            FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView();
            // Covers the window with a shelter view for a configured number of seconds
            if (NetConfig.shelterShowDelay > 0.0f) {
                View view = LayoutInflater.from(activity).inflate(R.layout.shelter, null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // The add is posted rather than done inline, so the shelter is attached after the
                // current message instead of while the activity is still being created.
                frameLayout.post(new ShelterShowRunnable(frameLayout, view, layoutParams));
                // The delay is given in seconds and converted to milliseconds, e.g. 1.5 becomes
                // 1500 ms before the shelter is removed.
                frameLayout.postDelayed(new ShelterHideRunnable(frameLayout, view), (long) (NetConfig.shelterShowDelay * 1000));
            }

            // Adds a close button over full-screen ad activities
            if (NetConfig.fbCloseBtnSize > 0 && Intrinsics.areEqual(activity.getClass().getSimpleName(), "AudienceNetworkActivity")
                    || NetConfig.vungleCloseBtnSize > 0 && Intrinsics.areEqual(activity.getClass().getSimpleName(), "VungleActivity")) {
                View view = LayoutInflater.from(activity).inflate(R.layout.closebtn, null);
                ImageView imageView = view.findViewById(R.id.adClose);
                imageView.setOnClickListener(new CloseButtonClickListener(activity));
                // The button wraps its content and sits top-left, 15 dp from the left edge and 60
                // dp from the top, unless the size rule below replaces its width and height.
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.gravity = Gravity.LEFT;
                layoutParams2.leftMargin = DisplayUtils.dpToPx(15.0f, activity);
                layoutParams2.topMargin = DisplayUtils.dpToPx(60.0f, activity);
                // The size setting is chosen again by class name, matching the condition above; 30
                // is the fallback for any other name.
                String s = activity.getClass().getSimpleName();
                int val;
                if (Intrinsics.areEqual(s, "AudienceNetworkActivity")) {
                    val = NetConfig.fbCloseBtnSize;
                } else if (Intrinsics.areEqual(s, "VungleActivity")) {
                    val = NetConfig.vungleCloseBtnSize;
                } else {
                    val = 30;
                }
                // Only sizes from 25 to 50 dp inclusive become a fixed square, e.g. 40 gives 40 by
                // 40 dp, while 60 keeps the wrap-content size.
                boolean bool= 25<= val&&val<=50;
                if (bool) {
                    layoutParams2.width = DisplayUtils.dpToPx((float) val, activity);
                    layoutParams2.height = DisplayUtils.dpToPx((float) val, activity);
                }
                // The button is attached 3000 ms after the activity is created, not immediately.
                frameLayout.postDelayed(new CloseButtonShowRunnable(frameLayout, view, layoutParams2), 3000L);
            }
        } catch (Exception e) {
            // Any exception during overlay setup is logged, and the activity carries on without
            // overlays.
            Timber.e(e);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The counter is incremented before the flag check, so every start is counted even when
        // the method returns early.
        int i=++activityCounter.element;
        // The flag is cleared as it is read, so only the first start after it was set skips the
        // splash relaunch.
        if (App.initialized) {
            App.initialized=false;
            return;
        }
        // A count of 1 means no other activity was started, so the app has just come to the
        // foreground; PrivacyActivity is excluded from the relaunch.
        if (i==1&&!Intrinsics.areEqual(activity.getClass().getSimpleName(), "PrivacyActivity")) {
            Timber.d("从后台切到前台", new Object[0]);
            Application context=app;
            Intent intent=new Intent(app, SplashActivity.class);
            // Needed to start an activity from the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("to_previous",true);
            context.startActivity(intent);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Adjust pause and resume are paired across every activity, so the SDK follows whichever
        // activity is in front.
        Adjust.onPause();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Adjust.onResume();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // This decrement pairs with the increment in onActivityStarted; once all activities are
        // stopped the count is back to 0.
        activityCounter.element--;
    }
}
