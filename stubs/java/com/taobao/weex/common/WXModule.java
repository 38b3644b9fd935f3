// Stand-in for the Weex SDK (pre-0.19 API; not served): base of the native modules that JS calls;
// the engine sets the page instance a module serves.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
