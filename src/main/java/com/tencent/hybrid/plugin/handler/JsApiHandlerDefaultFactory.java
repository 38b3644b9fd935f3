/*
 * Default factory: each call builds a new list holding one JsBridgeHandler.
 */
package com.tencent.hybrid.plugin.handler;

import java.util.ArrayList;
import java.util.List;

/**
 * register default js api handler by default
 */
public class JsApiHandlerDefaultFactory extends JsApiHandlerFactory {

    @Override
    public List<JsApiHandler> getJsApiHandlers() {
        List<JsApiHandler> jsApiHandlers = new ArrayList<>();
        jsApiHandlers.add(new JsBridgeHandler());
        return jsApiHandlers;
    }
}
