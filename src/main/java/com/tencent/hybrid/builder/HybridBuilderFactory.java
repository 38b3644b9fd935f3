/*
 * Creates the builder for a page: type 1 selects the web view builder and type 2 the weex builder,
 * whose intent extra is named by BUNDLE_KEY.
 */
package com.tencent.hybrid.builder;

import android.app.Activity;
import android.content.Intent;

import com.tencent.hybrid.plugin.handler.JsApiHandlerFactory;

public interface HybridBuilderFactory {
    String BUILDER_TYPE_KEY = "builder_type";
    int BUILDER_TYPE_WEBVIEW = 1;
    int BUILDER_TYPE_WEEX = 2;
    String BUNDLE_KEY = "js_bundle";
    IHybridBuilder build(Activity activity, Intent intent, JsApiHandlerFactory jsApiHandlerFactory, int type);
}
