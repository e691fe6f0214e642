package app.config.api;

import com.ralsalia.free.net.model.UploadServersResponse;
import com.ralsalia.free.net.model.VpnModel;

import n.f.e.t_2;

import p.g;
import p.t.d;

import t.h0.f;
import t.h0.o_2;
import t.h0.y;

@g
public interface VpnServerService {

    @o_2("client/servers")
    Object fetchServers(@t.h0.a t_2 request, d<? super UploadServersResponse> continuation);

    /**
     * Only GET here; with no body, the request passes through the interceptor unencrypted.
     */
    @f("util/ip2loc")
    Object fetchLocation(d<? super VpnModel.Location> continuation);

    /**
     * Relative path, resolved against the client's base URL.
     */
    @o_2("vpslist")
    Object fetchVpnList(@t.h0.a t_2 request, d<? super VpnModel.Response> continuation);


    // 完整地址由调用方传入
    @o_2
    Object fetchCredential(@y String url, @t.h0.a t_2 request, d<? super VpnModel.Credential> continuation);


}
