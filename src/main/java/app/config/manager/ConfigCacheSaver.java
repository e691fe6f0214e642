package app.config.manager;

import android.content.Context;

import app.device.DiskCache;

import com.ralsalia.free.net.model.ConfigModel;

import p.v.a.p_2;

/**
 * Suspend block that writes the global config to the disk cache.
 */
@p.t.j.a.e(c = "com.ralsalia.free.net.manager.ConfigManager$saveDataInCache$2", f = "ConfigManager.kt", l = {}, m = "invokeSuspend")
@p.g
public final class ConfigCacheSaver extends p.t.j.a.h implements p_2 {
    // Captured so each fresh copy made in a() saves the same config.
    public final ConfigModel.Config config;
    public ConfigCacheSaver(ConfigModel.Config config2, p.t.d dVar) {
        super(2, dVar);
        this.config = config2;
    }

    @Override
    public final p.t.d<p.p_2> a(Object obj, p.t.d<?> dVar) {
        return (p.t.d<p.p_2>) (p.t.d) new ConfigCacheSaver(config, dVar);
    }

    @Override
    public Object g(Object obj, Object dVar) {
        return ((ConfigCacheSaver) a(obj, (p.t.d) dVar)).j(p.p_2.a);
    }

    @Override
    public final Object j(Object obj) {
        n.i.b.d.g.R0(obj);
        // Write failures are logged and swallowed; the block still completes with Unit.
        try {
            DiskCache.open(
                    (Context) n.i.b.d.g.M().a.a().a(p.v.b.l_2.a(Context.class), null, null),
                    "config_file_name").write("config_data", config);
            Object[] objArr = new Object[0];
            u.a.a.d.a("全局配置数据缓存成功", objArr);
        } catch (Exception e) {
            Object[] objArr2 = new Object[0];
            u.a.a.d.b("全局配置数据缓存失败", objArr2);
        }
        return p.p_2.a;
    }
}
