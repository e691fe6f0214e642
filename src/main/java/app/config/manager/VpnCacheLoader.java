/*
 * A coroutine body that loads cached VPN server data. It gets the Context through VpnManager's
 * Koin instance, opens the "vpn_file_name" DiskCache and reads the key "vpn_data". It returns a
 * VpnModel.Response, or null when nothing usable is stored. Both outcomes are logged at debug
 * level.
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

@DebugMetadata(c = "com.ralsalia.free.net.manager.VpnManager$getServersFromCache$2", f = "VpnManager.kt", l = {}, m = "invokeSuspend")
public final class VpnCacheLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public VpnCacheLoader(Continuation dVar) {
        super(2, dVar);
    }

    @Override
    public final Continuation create(Object obj, Continuation dVar) {
        return new VpnCacheLoader(dVar);
    }

    @Override
    public Object invoke(Object obj, Object dVar) {
        // invoke makes a fresh instance through create and runs it.
        return ((VpnCacheLoader) create(obj, (Continuation) dVar)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, that failure is rethrown before the cache
        // is read.
        ResultKt.throwOnFailure(obj);
        Object cached = DiskCache.open(
                (Context) VpnManager.INSTANCE.getKoin().get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                "vpn_file_name").read("vpn_data");

        // A missing entry and an object of another type both end up as null here.
        VpnModel.Response response = cached instanceof VpnModel.Response ? (VpnModel.Response) cached : null;

        if (response == null) {
            Timber.d("vpn无缓存");
            return null;
        } else {
            Timber.d("Vpn使用缓存数据");
            return response;
        }
    }
}
