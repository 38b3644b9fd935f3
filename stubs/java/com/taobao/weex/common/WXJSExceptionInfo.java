// Stand-in for the Weex SDK (pre-0.19 API; not served): one JS exception of an instance, made by
// the SDK and only logged by the app.
package com.taobao.weex.common;

public class WXJSExceptionInfo {
}
