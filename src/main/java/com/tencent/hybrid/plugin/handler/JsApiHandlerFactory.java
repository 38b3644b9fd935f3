package com.tencent.hybrid.plugin.handler;

import java.util.List;

/**
 * to register js api handler
 */
public abstract class JsApiHandlerFactory {

    /**
     * register the JsApiHandlers implementations that you want to use
     */
    public abstract List<JsApiHandler> getJsApiHandlers();
}
