/*
 * Loads the save-image script from assets and keeps it in a static field shared by every caller,
 * reloading it only while the cached text is empty.
 */
package com.tencent.qqlive.module.jsapi.api;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.module.jsapi.utils.JSApiUtils;

public class SaveImageJSUtils {
    private static String nativeJs;

    public static String getNativeJs(Context ctx) {
        String js;
        if(!TextUtils.isEmpty(nativeJs)){
           js = nativeJs;
        }else{
            nativeJs = JSApiUtils.getFromAssets(ctx,"jsapi/saveImage.js");
            js = nativeJs;
        }

        return js;
    }
}
