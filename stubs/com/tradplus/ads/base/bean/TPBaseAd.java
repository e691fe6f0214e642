/*
 * Stand-in for TradPlus's loaded native ad: its title and text.
 */
package com.tradplus.ads.base.bean;

public class TPBaseAd {
    public final String title;
    public final String body;

    public TPBaseAd(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
