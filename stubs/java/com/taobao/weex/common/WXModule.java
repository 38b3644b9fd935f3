// Stand-in for the Weex SDK (pre-0.19 API; not served): base of the native modules that JS calls.
package com.taobao.weex.common;

public abstract class WXModule {
}
