package app.config.manager;

import android.content.Context;

import app.device.DiskCache;

import com.ralsalia.free.net.model.ConfigModel;

import p.v.a.p_2;

/**
 * Suspend block that reads the global config from the disk cache.
 */
@p.t.j.a.e(c = "com.ralsalia.free.net.manager.ConfigManager$getConfigFromCache$2", f = "ConfigManager.kt", l = {}, m = "invokeSuspend")
@p.g
public final class ConfigCacheLoader extends p.t.j.a.h implements p_2 {
    public ConfigCacheLoader(p.t.d dVar) {
        super(2, dVar);
    }

    @Override
    public final p.t.d<p.p_2> a(Object obj, p.t.d<?> dVar) {
        return (p.t.d<p.p_2>) (p.t.d) new ConfigCacheLoader(dVar);
    }

    @Override
    public Object g(Object obj, Object dVar) {
        return ((ConfigCacheLoader) a(obj, (p.t.d) dVar)).j(p.p_2.a);
    }

    @Override
    public final Object j(Object obj) {
        // Resumption result is checked first, so an earlier failure is rethrown before touching
        // the cache.
        n.i.b.d.g.R0(obj);
        Object cached = DiskCache.open(
                (Context) n.i.b.d.g.M().a.a().a(p.v.b.l_2.a(Context.class), null, null),
                "config_file_name").read("config_data");

        // Anything that is not a Config, including a missing entry, is treated as no cache and
        // yields null.
        ConfigModel.Config config = cached instanceof ConfigModel.Config ? (ConfigModel.Config) cached : null;

        if (config == null) {
            Object[] objArr = new Object[0];
            u.a.a.d.a("全局配置无缓存", objArr);
        } else {
            Object[] objArr2 = new Object[0];
            u.a.a.d.b("使用全局配置缓存", objArr2);
        }
        return config;
    }
}
