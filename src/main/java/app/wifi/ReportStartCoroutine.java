/*
 * Asks AdManager to show the ad keyed "start" over the home activity. ToWifiReportCoroutine
 * launches it alongside the report-opening coroutine, so the ad request and the screen change run
 * as separate children of one scope.
 */
package app.wifi;

import com.ralsalia.free.wifi.WifiHomeActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import app.ads.AdManager;

/* compiled from: WifiHomeActivity.kt */
@DebugMetadata(c = "com.ralsalia.free.wifi.WifiHomeActivity$toWifiReport$1$2", f = "WifiHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class ReportStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WifiHomeActivity activity;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        ReportStartCoroutine coroutine = (ReportStartCoroutine) create(scope, (Continuation) continuation);
        // Unlike its sibling lambdas, invoke passes on whatever showAd returns instead of always
        // returning Unit.
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    public ReportStartCoroutine(WifiHomeActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ReportStartCoroutine(this.activity, (Continuation) completion);
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return AdManager.INSTANCE.showAd("start", this.activity);
    }
}
