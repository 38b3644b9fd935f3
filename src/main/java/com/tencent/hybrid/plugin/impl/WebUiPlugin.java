/*
 * Base for plugins whose JS requests must run on the main thread. handleJsRequest checks the
 * request with canHandleJsRequest, then calls the subclass's doHandleJsRequest directly on the
 * main thread, or posts it there from any other thread.
 */
package com.tencent.hybrid.plugin.impl;

import android.os.Handler;
import android.os.Looper;

import com.tencent.hybrid.HybridSdk;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.interfaces.LogInterface;
import com.tencent.hybrid.plugin.JsPlugin;
import com.tencent.hybrid.plugin.handler.JsApiParseResult;
import com.tencent.hybrid.plugin.handler.JsBridgeParseResult;

import java.lang.ref.WeakReference;

/**
 * UI线程中调用的{@link JsPlugin JsPlugin}，增加了判断安全性
 */
public abstract class WebUiPlugin extends JsPlugin {

	@Override
    public final boolean handleJsRequest(final IHybridView webView, final JsApiParseResult parseResult) {
		if(webView == null){
			return false;
		}
		final boolean handle = canHandleJsRequest(webView, parseResult);
		if(handle) {
			if (Looper.myLooper() != Looper.getMainLooper()) {
				// The weak reference lets the posted task skip the request if the view is
				// collected before it runs, yet the return value still reports the request as
				// handled.
				final WeakReference<IHybridView> webViewPtr = new WeakReference<>(webView);
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new Runnable() {
					public void run() {
						if (webViewPtr.get() != null) {
							doHandleJsRequest(webViewPtr.get(), parseResult);
						}
					}
				});
			} else {
				doHandleJsRequest(webView, parseResult);
			}
		}
		return handle;
	}

    protected abstract void doHandleJsRequest(IHybridView webView,
                                              JsApiParseResult parseResult);

	public boolean canHandleJsRequest(IHybridView webView,
			JsApiParseResult parseResult) {
		LogInterface logger = HybridSdk.logger();
		if (webView == null || parseResult == null) {
			logger.w("JsPlugin", "canHandleJsRequest error, webview:"
					+ (webView == null ? "null" : "nonull") + " result:"
					+ (parseResult == null ? "null" : "nonull"));
			return false;
		}
		// Only bridge results whose namespace equals getBusinessName() are accepted;
		// getBusinessName() must not return null, since it is the receiver of equals.
		if (parseResult instanceof JsBridgeParseResult) {
			String businessName = ((JsBridgeParseResult) parseResult).businessName;
			if (getBusinessName().equals(businessName)) {
				logger.i("JsPlugin", "canHandleJsRequest:"
						+ getBusinessName());
				return true;
			}
		}
		logger.i("JsPlugin", "can't handleJsRequest:" + getBusinessName());
		return false;
	}
}
