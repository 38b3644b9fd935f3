/*
 * Interface that builds and gates request cookies and supplies the cookie path and domain, user
 * agent strings, user id and an ETag cache check.
 */
package com.tencent.hybrid.api;

import android.os.Bundle;

public interface CookieListener {
    String buildCookie(Boolean isAppend, Bundle extras);
    boolean shouldSendCookie(String url);
    boolean isCookieEnabled();
    String getCookiePath();
    String getCookieDomain();
    String getUserAgent();
    String getUserAgent(Boolean isX5, Bundle extras);
    String getUserId();
    boolean hasCache(String eTag);
}
