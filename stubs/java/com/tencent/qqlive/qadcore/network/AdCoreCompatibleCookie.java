package com.tencent.qqlive.qadcore.network;

import java.net.HttpCookie;
import java.util.Date;

/**
 * Stand-in (the ad SDK's stored cookie, missing from the tree): a cookie with the time it runs out.
 */
public class AdCoreCompatibleCookie {
    private final HttpCookie cookie;
    private final Date expiredTime;

    public AdCoreCompatibleCookie(HttpCookie cookie, Date expiredTime) {
        this.cookie = cookie;
        this.expiredTime = expiredTime;
    }

    public HttpCookie getCookie() {
        return cookie;
    }

    public Date getExpiredTime() {
        return expiredTime;
    }
}
