/*
 * Runs bridge request work on the main thread. A call that arrives on the main thread runs at
 * once; a call from any other thread is posted to the UI thread through the SDK thread manager.
 * Subclasses put their work in doHandleJsBridgeRequest.
 */
package com.tencent.hybrid.plugin;

import android.os.Looper;

import com.tencent.hybrid.HybridSdk;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.handler.JsBridgeParseResult;

import java.lang.ref.WeakReference;

/**
 * 
 * 用于方便开发处理JsBridge请求，该插件保证在UI线程运行.
 * 具体可查看{@link JsBridgePlugin}
 */
public abstract class JsBridgeUiPlugin extends JsBridgePlugin {
    
    /**
     * 子类需实现该方法执行代码 
     * @param hybridView 通信中查询的hybrid view
     * @param result 解析后的请求数据
     */
    protected abstract void doHandleJsBridgeRequest(IHybridView hybridView, JsBridgeParseResult result);

    /**
     * 保证在UI线程执行
     */
    @Override
    public boolean handleJsBridgeRequest(final IHybridView hybridView, final JsBridgeParseResult result) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
        	// The view is held weakly, so the queued task does not keep it alive. If the view is
        	// collected before the task runs, the request is dropped and no callback happens.
        	final WeakReference<IHybridView> viewPtr = new WeakReference<IHybridView>(hybridView);
            HybridSdk.threadManager().postOnUiThread(new Runnable() {
                
                @Override
                public void run() {
                	if (viewPtr.get() != null) {
                		doHandleJsBridgeRequest(viewPtr.get(), result);
                	}
                }
            });
        } else {
            doHandleJsBridgeRequest(hybridView, result);
        }
        // Returns true on both paths, including when the work is only queued and may later be
        // dropped.
        return true;
    }
}
