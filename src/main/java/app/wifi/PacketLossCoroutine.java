/*
 * Pings the stored host and pulls the packet-loss figure out of the text output, returning it as a
 * string such as "0%". invoke builds a fresh copy through create and runs its body at once, since
 * the body has no suspension point.
 */
package app.wifi;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/* compiled from: NetUtil.kt */
@DebugMetadata(c = "com.ralsalia.free.wifi.NetUtil$getPackageLoss$2", f = "NetUtil.kt", l = {}, m = "invokeSuspend")
public final class PacketLossCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $host;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        return ((PacketLossCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Object value, Continuation completion) {
        return new PacketLossCoroutine(this.$host, (Continuation) completion);
    }

    public PacketLossCoroutine(String host, Continuation completion) {
        super(2, completion);
        this.$host = host;
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The options send three packets 0.2 s apart and wait up to 1 s for each reply.
        String output = NetUtil.runShellCommand(NetUtil.INSTANCE, "ping -c 3 -i 0.2 -W 1 " + this.$host);
        Iterable iterable = null;
        if (!(output == null)) {
            // A summary like "3 packets transmitted, 3 received, 0% packet loss, time 402ms"
            // splits into four parts. The third part, " 0% packet loss", matches below and becomes
            // "0%" once the phrase is removed and the rest trimmed.
            iterable = CollectionsKt.toList(StringsKt.split(output, new String[]{","}, false, 0));
        }
        if (iterable != null) {
            for (Object part : iterable) {
                if (StringsKt.contains((String) part, "packet loss", false)) {
                    return StringsKt.trim(StringsKt.replace((String) part, "packet loss", "", false)).toString();
                }
            }
        }
        // Reached when the command gave no output or no part mentions packet loss, so a failed
        // ping reads as total loss.
        return "100%";
    }
}
