/*
 * A coroutine body that writes the captured ConfigModel.Config to the "config_file_name" DiskCache
 * under the key "config_data", the same file and key ConfigCacheLoader reads. A failed write is
 * caught and only logged, so the caller always gets Unit.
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

@DebugMetadata(c = "com.ralsalia.free.net.manager.ConfigManager$saveDataInCache$2", f = "ConfigManager.kt", l = {}, m = "invokeSuspend")
public final class ConfigCacheSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured so each fresh copy made in create() saves the same config.
    public final ConfigModel.Config config;
    public ConfigCacheSaver(ConfigModel.Config config2, Continuation dVar) {
        super(2, dVar);
        this.config = config2;
    }

    @Override
    public final Continuation create(Object obj, Continuation dVar) {
        return new ConfigCacheSaver(config, dVar);
    }

    @Override
    public Object invoke(Object obj, Object dVar) {
        // invoke makes a new instance through create, which carries the same config, and then runs
        // it.
        return ((ConfigCacheSaver) create(obj, (Continuation) dVar)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, that failure is rethrown before writing.
        ResultKt.throwOnFailure(obj);
        try {
            DiskCache.open(
                    (Context) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                    "config_file_name").write("config_data", config);
            Timber.d("全局配置数据缓存成功");
        } catch (Exception e) {
            Timber.i("全局配置数据缓存失败");
        }
        return Unit.INSTANCE;
    }
}
