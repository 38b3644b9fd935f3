/*
 * Sends a parsed bridge request to the subclass only when the request's business name matches this
 * plugin's own. Any other request goes to the base class handler, which reports it unhandled.
 */
package com.tencent.hybrid.plugin;

import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.handler.JsApiParseResult;
import com.tencent.hybrid.plugin.handler.JsBridgeParseResult;

/**
 * 继承自JsPlugin，处理Hybrid bridge消息请求，场景如下:<br>
 * <b>Js调用Native：</b>Native将接收到一个JsBridge请求：http://HOST_NAME/API_NAME?callback=XX&imageDataType=YY&imageData=ZZ&otherKey=OO。<br>
 * 其中HOST_NAME为business名称，API_NAME是请求的接口。<br>
 * 如果需要返回处理结果，直接将结果作为参数回调给Js即可。回调方法名称为参数"callback"对应的值<br>
 * 
 */
public abstract class JsBridgePlugin extends JsPlugin {
    
    /**
     * 当请求对应的business name与此插件相同时，交由子类handle处理。
     * 否则交给父类处理。
     */
    @Override
    public boolean handleJsRequest(IHybridView hybridView, JsApiParseResult result) {
        // Only bridge-format results carry a business name, so any other parse result goes
        // straight to the base handler.
        if (result instanceof JsBridgeParseResult) {
            JsBridgeParseResult bridgeParseResult = (JsBridgeParseResult)result;
            // The match is exact and case-sensitive. If getBusinessName() returns "dsp", a request
            // for "dsp" is handled here and a request for "DSP" is passed on.
            if (this.getBusinessName().equals(bridgeParseResult.businessName)) {
                return handleJsBridgeRequest(hybridView, bridgeParseResult);
            }
        }
        return super.handleJsRequest(hybridView, result);
    }
    
    /**
     * 返回true表示处理完成，false表示未处理
     */
    public abstract boolean handleJsBridgeRequest(IHybridView hybridView, JsBridgeParseResult result);
    
}
