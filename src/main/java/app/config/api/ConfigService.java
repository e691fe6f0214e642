package app.config.api;

import com.ralsalia.free.net.model.BlacklistModel;
import com.ralsalia.free.net.model.ConfigModel;

import n.f.e.t_2;

import p.g;
import p.t.d;

import t.h0.o_2;

@g
public interface ConfigService {
    /**
     * Request body is sent through the interceptor, so it leaves encrypted and gzipped.
     */
    @o_2("conf")
    Object fetchConfig(@t.h0.a t_2 request, d<? super ConfigModel.Response> continuation);

    /**
     * No request body, so the interceptor leaves it unencrypted on the way out.
     */
    @o_2("pkg/list")
    Object fetchBlacklist(d<? super BlacklistModel> continuation);
}
