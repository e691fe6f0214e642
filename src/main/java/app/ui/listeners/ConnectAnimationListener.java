/*
 * Update listener for MainActivity's connect Lottie animation that acts only on the frame where
 * the animated fraction is exactly 1. At that point it shows an ad and hands a snapshot of
 * VpnCore's connection records to the view model for upload. It then cancels any active view-model
 * job and launches a new LimitConnectDurationJob in the view-model scope. Finally it removes every
 * update listener from the view.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsalia.free.ui.MainActivity;

import java.util.List;

import app.viewmodel.LimitConnectDurationJob;
import app.viewmodel.MainViewModel;
import vpn.core.VpnCore;
import vpn.core.connection.state.ConnectInfo;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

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
        // The exact comparison with 1.0f matches the final animation frame, where the fraction
        // reaches its end value.
        if (valueAnimator.getAnimatedFraction() == 1.0f) {
            thisObject.showAd();

            // Report the collected connection records and reset them
            VpnCore manager=VpnCore.getInstance();
            List<ConnectInfo> connectInfoList=manager.connectInfoList;
            Intrinsics.checkNotNullExpressionValue(connectInfoList, "getInstance().connectInfoList");
            // A copy is taken before clear() so the upload still gets the records while the shared
            // list starts empty again.
            List tmp=CollectionsKt.toList(connectInfoList);
            manager.connectInfoList.clear();
            thisObject.getMainViewModel().uploadConnectStatus(tmp);

            // Restart the connection duration limit
            MainViewModel vm=thisObject.getMainViewModel();
            Job jobVar=vm.getJob();
            // Only one limit job is kept: a still-active previous job is cancelled before its
            // replacement is stored, and a finished one is simply overwritten.
            if (jobVar != null && jobVar.isActive()) {
                jobVar.cancel(null);
            }
            // The job runs in viewModelScope, so it is also cancelled when the view model is
            // cleared.
            vm.setJob(BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new LimitConnectDurationJob(vm).run(continuation)));

            // Removes every update listener, including this one, so it fires only once.
            view.removeAllUpdateListeners();
        }
    }
}
