/*
 * A coroutine body that loads the cached global config. It gets the Android Context from Koin,
 * opens the "config_file_name" DiskCache and reads the key "config_data". It returns the stored
 * ConfigModel.Config, or null if nothing is stored. Each case is logged.
 */
package app.config.manager;

import android.content.Context;

import app.device.DiskCache;

import com.ralsalia.free.net.model.ConfigModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.context.GlobalContext;

import timber.log.Timber;

@DebugMetadata(c = "com.ralsalia.free.net.manager.ConfigManager$getConfigFromCache$2", f = "ConfigManager.kt", l = {}, m = "invokeSuspend")
public final class ConfigCacheLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public ConfigCacheLoader(Continuation dVar) {
        super(2, dVar);
    }

    @Override
    public final Continuation create(Object obj, Continuation dVar) {
        return new ConfigCacheLoader(dVar);
    }

    @Override
    public Object invoke(Object obj, Object dVar) {
        // invoke makes a fresh instance through create before running the body.
        return ((ConfigCacheLoader) create(obj, (Continuation) dVar)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, that failure is rethrown here before any
        // disk access.
        ResultKt.throwOnFailure(obj);
        Object cached = DiskCache.open(
                (Context) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                "config_file_name").read("config_data");

        // The instanceof test returns null both for a missing entry and for an object of another
        // type.
        ConfigModel.Config config = cached instanceof ConfigModel.Config ? (ConfigModel.Config) cached : null;

        if (config == null) {
            Timber.d("全局配置无缓存");
        } else {
            Timber.i("使用全局配置缓存");
        }
        return config;
    }
}
