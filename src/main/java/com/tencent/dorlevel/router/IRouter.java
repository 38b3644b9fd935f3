/*
 * Declares a chainable route builder: build starts a request from a URI, each setter returns an
 * IRouter so calls can be chained, and go dispatches the finished request with a Context.
 */
package com.tencent.dorlevel.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.AnimRes;

public interface IRouter {
    IRouter build(Uri uri);

    IRouter callback(RouteCallback callback);

    IRouter requestCode(int requestCode);

    IRouter with(Bundle bundle);

    IRouter with(String key, Object value);

    IRouter addFlags(int flags);

    IRouter setData(Uri uri);

    IRouter setType(String type);

    IRouter setDataAndType(Uri uri, String type);

    IRouter setAction(String action);

    IRouter anim(@AnimRes int enterAnim, @AnimRes int exitAnim);

    IRouter activityOptionsBundle(Bundle bundle);

    void go(Context context);
}
