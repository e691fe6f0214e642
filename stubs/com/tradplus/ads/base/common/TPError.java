/*
 * Part of the stand-in for the TradPlus ad SDK (legacy interstitial API), which cannot be had:
 * a load or show error.
 */
package com.tradplus.ads.base.common;

public class TPError {
    public final String errorCode;
    public final String errorMessage;

    public TPError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
