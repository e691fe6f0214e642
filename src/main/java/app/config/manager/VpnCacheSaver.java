package app.config.manager;

import android.content.Context;

import app.device.DiskCache;

import com.ralsalia.free.net.model.VpnModel;

import p.v.a.p_2;

/**
 * Suspend block that writes the server list to the disk cache.
 */
@p.t.j.a.e(c = "com.ralsalia.free.net.manager.VpnManager$saveDataInCache$2", f = "VpnManager.kt", l = {}, m = "invokeSuspend")
@p.g
public final class VpnCacheSaver extends p.t.j.a.h implements p_2 {
    // Captured so the copy made in a() saves the same response.
    public final VpnModel.Response response;
    public VpnCacheSaver(VpnModel.Response response2, p.t.d dVar) {
        super(2, dVar);
        this.response = response2;
    }

    @Override
    public final p.t.d<p.p_2> a(Object obj, p.t.d<?> dVar) {
        return (p.t.d<p.p_2>) (p.t.d) new VpnCacheSaver(response, dVar);
    }

    @Override
    public Object g(Object obj, Object dVar) {
        return ((VpnCacheSaver) a(obj, (p.t.d) dVar)).j(p.p_2.a);
    }

    @Override
    public final Object j(Object obj) {
        n.i.b.d.g.R0(obj);
        // Any exception during the write is logged only; the result is always Unit.
        try {
            DiskCache.open(
                    (Context) VpnManager.INSTANCE.c().a.a().a(p.v.b.l_2.a(Context.class), null, null),
                    "vpn_file_name").write("vpn_data", response);
            Object[] objArr = new Object[0];
            u.a.a.d.a("vpn数据缓存成功", objArr);
        } catch (Exception e) {
            Object[] objArr2 = new Object[0];
            u.a.a.d.b("vpn数据缓存失败", objArr2);
        }
        return p.p_2.a;
    }
}
