/*
 * Part of the stand-in for the TradPlus ad SDK (legacy interstitial API), which cannot be had:
 * a load report.
 */
package com.tradplus.ads.pushcenter.reqeust;

import android.content.Context;

public class LoadRequest {
    public final String status;
    public String luid;
    public String requestId;

    public LoadRequest(Context context, String status) {
        this.status = status;
    }

    public void setLuid(String luid) {
        this.luid = luid;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
