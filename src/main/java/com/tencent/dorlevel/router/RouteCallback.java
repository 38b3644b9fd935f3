/*
 * Receives a route's result code, returned data URI and error message.
 */
package com.tencent.dorlevel.router;

import android.net.Uri;

import java.io.Serializable;

public interface RouteCallback extends Serializable {
    int RESULT_OK = 0;
    int RESULT_FAIL = 1;

    void callback(int resultCode, Uri data, String errorMsg);
}
