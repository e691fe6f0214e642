package app.config.manager;

import android.content.Context;

import app.device.DiskCache;

import com.ralsalia.free.net.model.VpnModel;

import p.v.a.p_2;

/**
 * Suspend block that reads the server list from the disk cache.
 */
@p.t.j.a.e(c = "com.ralsalia.free.net.manager.VpnManager$getServersFromCache$2", f = "VpnManager.kt", l = {}, m = "invokeSuspend")
@p.g
public final class VpnCacheLoader extends p.t.j.a.h implements p_2 {

    public VpnCacheLoader(p.t.d dVar) {
        super(2, dVar);
    }

    @Override
    public final p.t.d<p.p_2> a(Object obj, p.t.d<?> dVar) {
        return (p.t.d<p.p_2>) (p.t.d) new VpnCacheLoader(dVar);
    }

    @Override
    public Object g(Object obj, Object dVar) {
        return ((VpnCacheLoader) a(obj, (p.t.d) dVar)).j(p.p_2.a);
    }

    @Override
    public final Object j(Object obj) {
        n.i.b.d.g.R0(obj);
        Object cached = DiskCache.open(
                (Context) VpnManager.INSTANCE.c().a.a().a(p.v.b.l_2.a(Context.class), null, null),
                "vpn_file_name").read("vpn_data");

        // A missing entry or any other type yields null, so callers must handle no cache.
        VpnModel.Response response = cached instanceof VpnModel.Response ? (VpnModel.Response) cached : null;

        if (response == null) {
            Object[] objArr = new Object[0];
            u.a.a.d.a("vpn无缓存", objArr);
            return null;
        } else {
            Object[] objArr2 = new Object[0];
            u.a.a.d.a("Vpn使用缓存数据", objArr2);
            return response;
        }
    }
}
