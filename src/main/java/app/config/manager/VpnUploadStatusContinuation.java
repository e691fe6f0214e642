package app.config.manager;

/**
 * Holds the suspended state of uploadServerStatus between resumptions.
 */
@p.g
@p.t.j.a.e(c = "com.ralsalia.free.net.manager.VpnManager", f = "VpnManager.kt", l = {123}, m = "uploadServerStatus")
public final class VpnUploadStatusContinuation extends p.t.j.a.c {
    public final VpnManager manager;

    public Object result;
    public int label;
    public VpnUploadStatusContinuation(VpnManager vpnManager, p.t.d dVar) {
        super(dVar);
        this.manager = vpnManager;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resumption so the method reuses this state instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return VpnManager.uploadServerStatus(this.manager, null, this);
    }
}
