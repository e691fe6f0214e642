/*
 * Fans out the move to the report screen. Given the three check results, it launches one child
 * coroutine that opens the report and one that shows the start ad, both in the scope it was
 * invoked with. create records that scope, invokeSuspend reads it back, and invoke always returns
 * Unit.
 */
package app.wifi;

import com.ralsalia.free.wifi.WifiHomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: WifiHomeActivity.kt */
@DebugMetadata(c = "com.ralsalia.free.wifi.WifiHomeActivity$toWifiReport$1", f = "WifiHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class ToWifiReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $dnsOk;
    public final boolean $netOk;
    public final boolean $wifiOk;
    public final WifiHomeActivity activity;
    // Set only by create. invokeSuspend casts it to CoroutineScope, so an instance made through
    // the constructor alone has a null scope there.
    public Object scope;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        ToWifiReportCoroutine coroutine = (ToWifiReportCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public ToWifiReportCoroutine(WifiHomeActivity activity, boolean dnsOk, boolean netOk, boolean wifiOk, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.$dnsOk = dnsOk;
        this.$netOk = netOk;
        this.$wifiOk = wifiOk;
    }

    public final Continuation create(Object value, Continuation completion) {
        ToWifiReportCoroutine coroutine = new ToWifiReportCoroutine(this.activity, this.$dnsOk, this.$netOk, this.$wifiOk, (Continuation) completion);
        // launch calls create with its receiver scope as value. That is how the children below
        // land in the parent's scope and are cancelled along with it.
        coroutine.scope = value;
        return coroutine;
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The children get a null completion because launch supplies its own through create before
        // running them. Both start with DEFAULT, so their relative order is left to the scope's
        // dispatcher.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportLaunchCoroutine(this.activity, this.$dnsOk, this.$netOk, this.$wifiOk, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportStartCoroutine(this.activity, null));
        return Unit.INSTANCE;
    }
}
