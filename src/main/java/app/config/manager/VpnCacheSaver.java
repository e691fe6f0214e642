/*
 * A coroutine body that stores the captured VpnModel.Response in the "vpn_file_name" DiskCache
 * under the key "vpn_data", the same file and key VpnCacheLoader reads. A failed write is caught
 * and logged at info level, so the caller always gets Unit.
 */
package app.config.manager;

import android.content.Context;

import app.device.DiskCache;

import com.ralsalia.free.net.model.VpnModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.context.GlobalContext;

import timber.log.Timber;

@DebugMetadata(c = "com.ralsalia.free.net.manager.VpnManager$saveDataInCache$2", f = "VpnManager.kt", l = {}, m = "invokeSuspend")
public final class VpnCacheSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured so the copy made in create() saves the same response.
    public final VpnModel.Response response;
    public VpnCacheSaver(VpnModel.Response response2, Continuation dVar) {
        super(2, dVar);
        this.response = response2;
    }

    @Override
    public final Continuation create(Object obj, Continuation dVar) {
        return new VpnCacheSaver(response, dVar);
    }

    @Override
    public Object invoke(Object obj, Object dVar) {
        // invoke makes a new instance through create, which carries the same response, and then
        // runs it.
        return ((VpnCacheSaver) create(obj, (Continuation) dVar)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, that failure is rethrown before writing.
        ResultKt.throwOnFailure(obj);
        try {
            DiskCache.open(
                    (Context) VpnManager.INSTANCE.getKoin().get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                    "vpn_file_name").write("vpn_data", response);
            Timber.d("vpn数据缓存成功");
        } catch (Exception e) {
            Timber.i("vpn数据缓存失败");
        }
        return Unit.INSTANCE;
    }
}
