package com.tencent.adcore.network;

import java.net.HttpCookie;
import java.util.Date;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// A cookie with the date it expires.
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
