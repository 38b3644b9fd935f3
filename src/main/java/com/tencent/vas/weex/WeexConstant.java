/*
 * Keys and codes shared by the Weex classes: the error map keys and event code 19 sent from
 * WeexFragment.onReceivedWeexError, the intent extra for view width, and module names that WeexSDK
 * registers.
 */
package com.tencent.vas.weex;

import com.tencent.hybrid.HybridConstant;

public class WeexConstant extends HybridConstant {

    public static final String PARAMS_ERROR_CODE = "errorCode";

    public static final String PARAMS_ERROR_MESSAGE = "errorMsg";

    public static final String WEBVIEW_WEEX_WIDTH = "weex_width";

    public static final int EVENT_WEEX_ON_EXCEPTION = 19;// call front js exception

    public interface ModuleName {

        String JSBRIDGE = "jsbridge";

        String DATA_FETCH = "dataFetch";

        String GCANVAS = "gcanvas";

        String LOG = "log";
    }
}
