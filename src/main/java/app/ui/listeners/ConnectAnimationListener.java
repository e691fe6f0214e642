package app.ui.listeners;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.utils.LottieValueAnimator;
import com.ralsalia.free.ui.MainActivity;

import java.util.List;

import app.viewmodel.LimitConnectDurationJob;
import app.viewmodel.MainViewModel;
import core.util.CoroutineHelpers;
import core.vpn.VpnManager;
import core.vpn.model.ConnectInfo;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

/**
 * When the connect animation ends, shows an ad, reports connection records and restarts the
 * duration limit.
 */
public final class ConnectAnimationListener implements ValueAnimator.AnimatorUpdateListener {
        public final MainActivity activity;
        public final LottieAnimationView lottieView;

        public ConnectAnimationListener(MainActivity activity, LottieAnimationView lottieAnimationView) {
            this.activity = activity;
            this.lottieView = lottieAnimationView;
        }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MainActivity thisObject=activity;
        LottieAnimationView view=lottieView;
        Intrinsics.checkNotNullParameter(thisObject, "this$0");
        Intrinsics.checkNotNullParameter(view, "$this_apply");
        if (valueAnimator.getAnimatedFraction() == 1.0f) {
            thisObject.showAd();

            // Report the collected connection records and reset them
            VpnManager manager=VpnManager.Holder.INSTANCE;
            List<ConnectInfo> connectInfoList=manager.connectInfoList;
            Intrinsics.checkNotNullExpressionValue(connectInfoList, "getInstance().connectInfoList");
            // Copies before clearing so the upload does not see the list emptied.
            List tmp=CollectionsKt.toList(connectInfoList);
            manager.connectInfoList.clear();
            thisObject.getMainViewModel().uploadConnectStatus(tmp);

            // Restart the connection duration limit
            MainViewModel vm=thisObject.getMainViewModel();
            Job jobVar=vm.job;
            // Cancels a running limit job so two never run together.
            if (jobVar != null && jobVar.isActive()) {
                CoroutineHelpers.cancel(jobVar, null, 1, null);
            }
            vm.job=CoroutineHelpers.launch(m.i.b.f.F(vm), null, null, new LimitConnectDurationJob(vm, null), 3, null);

            LottieDrawable lottieDrawable=view.lottieDrawable;
            // Removes every listener, including this one, so it fires only once.
            lottieDrawable.animator.updateListeners.clear();

            LottieValueAnimator lottieValueAnimator=lottieDrawable.animator;
            ValueAnimator.AnimatorUpdateListener animatorUpdateListener=lottieDrawable.progressUpdateListener;
            // Puts back Lottie's own progress listener so drawing continues to follow the
            // animator.
            lottieValueAnimator.updateListeners.add(animatorUpdateListener);
        }
    }
}
