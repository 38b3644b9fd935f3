/*
 * Receives a route outcome as a code, a Uri and an error message; implementations must be
 * serializable.
 */
package com.tencent.dorlevel.router;

import android.net.Uri;

import java.io.Serializable;

public interface RouteResultCallback extends Serializable {
    void onResult(int code, Uri uri, String errMsg);
}
