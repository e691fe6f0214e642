/*
 * Pings the stored host with the same command as the packet-loss lambda and parses the round-trip
 * summary into a latency in milliseconds, returned as a boxed Float.
 */
package app.wifi;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: NetUtil.kt */
@DebugMetadata(c = "com.ralsalia.free.wifi.NetUtil$getPing$2", f = "NetUtil.kt", l = {}, m = "invokeSuspend")
public final class PingLatencyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $host;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        return ((PingLatencyCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Object value, Continuation completion) {
        return new PingLatencyCoroutine(this.$host, (Continuation) completion);
    }

    public PingLatencyCoroutine(String host, Continuation completion) {
        super(2, completion);
        this.$host = host;
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // This default is returned when the output is empty or does not match, so an unreachable
        // host reads as 1000 ms.
        float ping = 1000.0f;
        String output = NetUtil.runShellCommand(NetUtil.INSTANCE, "ping -c 3 -i 0.2 -W 1 " + this.$host);
        if (!TextUtils.isEmpty(output)) {
            // For "rtt min/avg/max/mdev = 12.3/15.6/20.1/3.2 ms" the groups are 12.3, 15.6 and
            // 20.1. Only group 1 is used, which is the first slash-separated number, giving 12.3.
            Matcher matcher = Pattern.compile("=\\s*([\\d\\.]+)/([\\d\\.]+)/([\\d\\.]+)/.*\\s*ms").matcher(output);
            if (matcher.find()) {
                ping = Float.parseFloat(matcher.group(1));
            }
        }
        return new Float(ping);
    }
}
