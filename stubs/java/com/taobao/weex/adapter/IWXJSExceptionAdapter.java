// Stand-in for the Weex SDK (pre-0.19 API; not served): the host's handler of JS exceptions.
package com.taobao.weex.adapter;

import com.taobao.weex.common.WXJSExceptionInfo;

public interface IWXJSExceptionAdapter {
    void onJSException(WXJSExceptionInfo exception);
}
