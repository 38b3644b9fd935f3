/*
 * Writes each JavaScript exception reported by Weex to the error log in its string form, or a
 * fixed message when the exception is null.
 */
package com.tencent.vas.weex.adapter;

import com.taobao.weex.adapter.IWXJSExceptionAdapter;
import com.taobao.weex.common.WXJSExceptionInfo;
import com.tencent.vas.weex.WeexLog;

public class WeexExceptionAdapter implements IWXJSExceptionAdapter{
    private static final String TAG = "WeexException";


    @Override
    public void onJSException(WXJSExceptionInfo exception) {
        if(exception != null) {
            WeexLog.e(TAG, exception.toString());
        }else {
            WeexLog.e(TAG, "jsException unkonwn");
        }
    }

}
