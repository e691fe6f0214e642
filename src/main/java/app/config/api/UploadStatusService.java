package app.config.api;

import com.ralsalia.free.net.model.UploadStatusResponse;

import n.f.e.t_2;

import p.g;
import p.t.d;

import t.h0.o_2;

@g
public interface UploadStatusService {

    /**
     * Reports which server the client used; the body goes through the same encryption path.
     */
    @o_2("client/useserver")
    Object reportServerUsage(@t.h0.a t_2 request, d<? super UploadStatusResponse> continuation);
}
