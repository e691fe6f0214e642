package app.ui.listeners;

import com.ralsalia.free.ui.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine started on disconnect: disconnects through the view model and shows an ad
 */
@DebugMetadata(c = "com.ralsalia.free.ui.MainActivity$initListener$2$onDisconnectClick$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class DisconnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $this_run;

    public DisconnectCoroutine(MainActivity mainActivity, Continuation<? super DisconnectCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$this_run = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DisconnectCoroutine(this.$this_run, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        MainActivity mainActivity = this.$this_run;
        if (completion != null) {
            // Reading the context has no effect on the result. Both this path and invokeSuspend disconnect
            // first and then show the ad, so the two paths must stay in step.
            completion.getContext();
        }
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        mainActivity.getMainViewModel().stopVpn();
        mainActivity.showAd();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the previous step failed, so disconnect and showAd run only on a normal
        // resume.
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.$this_run;
        mainActivity.getMainViewModel().stopVpn();
        this.$this_run.showAd();
        return Unit.INSTANCE;
    }
}
