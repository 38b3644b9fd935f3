/*
 * Chainable route setup: each with-method returns a RouteBuilder, and start(Context) ends the
 * chain.
 */
package com.tencent.dorlevel.router;

import android.content.Context;

public interface RouteBuilder {
    RouteBuilder withExtra(String key, Object extra);
    RouteBuilder withFlags(int flags);
    RouteBuilder withRequestCode(int requestCode);
    void start(Context context);
}
