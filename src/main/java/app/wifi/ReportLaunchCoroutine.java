/*
 * Opens the report screen from the home activity and passes along which of the three checks
 * failed. Each failed check adds one extra holding a localized label, so the receiver learns the
 * failures from which of "dns", "net" and "wifi" are present. The home activity is then finished,
 * which removes it from the back stack.
 */
package app.wifi;

import android.content.Intent;

import com.ralsalia.free.R;
import com.ralsalia.free.wifi.WifiHomeActivity;
import com.ralsalia.free.wifi.WifiReportActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: WifiHomeActivity.kt */
@DebugMetadata(c = "com.ralsalia.free.wifi.WifiHomeActivity$toWifiReport$1$1", f = "WifiHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class ReportLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $dnsOk;
    public final boolean $netOk;
    public final boolean $wifiOk;
    public final WifiHomeActivity activity;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        // invoke runs the body at once on a fresh copy and always returns Unit, ignoring the
        // body's own result.
        ReportLaunchCoroutine coroutine = (ReportLaunchCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public ReportLaunchCoroutine(WifiHomeActivity activity, boolean dnsOk, boolean netOk, boolean wifiOk, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.$dnsOk = dnsOk;
        this.$netOk = netOk;
        this.$wifiOk = wifiOk;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ReportLaunchCoroutine(this.activity, this.$dnsOk, this.$netOk, this.$wifiOk, (Continuation) completion);
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WifiHomeActivity activity = this.activity;
        Intent intent = new Intent(this.activity, WifiReportActivity.class);
        boolean dnsOk = this.$dnsOk;
        WifiHomeActivity source = this.activity;
        boolean netOk = this.$netOk;
        boolean wifiOk = this.$wifiOk;
        // Extras are added only for failed checks. With dnsOk true, netOk false and wifiOk true,
        // the intent carries just "net". When all three pass, it carries no extras.
        if (!dnsOk) {
            intent.putExtra("dns", source.getString(R.string.normal_dns_traffic));
        }
        if (!netOk) {
            intent.putExtra("net", source.getString(R.string.internet_access));
        }
        if (!wifiOk) {
            intent.putExtra("wifi", source.getString(R.string.connected_to_wifi));
        }
        Unit unit = Unit.INSTANCE;
        // finish() follows startActivity, so the home screen closes only after the report screen
        // has been requested.
        activity.startActivity(intent);
        this.activity.finish();
        return unit;
    }
}
