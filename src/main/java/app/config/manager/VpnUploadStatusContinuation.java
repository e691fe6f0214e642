/*
 * Holds the suspended state of a VpnManager call. When resumed, it stores the result, sets the
 * sign bit of label and calls fetchServers again on the same manager, passing null and itself.
 */
package app.config.manager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ralsalia.free.net.manager.VpnManager", f = "VpnManager.kt", l = {123}, m = "uploadServerStatus")
public final class VpnUploadStatusContinuation extends ContinuationImpl {
    public final VpnManager manager;

    public Object result;
    public int label;
    public VpnUploadStatusContinuation(VpnManager vpnManager, Continuation dVar) {
        super(dVar);
        this.manager = vpnManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.manager.fetchServers(null, this);
    }
}
