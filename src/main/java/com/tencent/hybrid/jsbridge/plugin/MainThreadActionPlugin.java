/*
 * Runs doHandleJsBridgeRequest on the Android main thread: calls made on that thread run at once,
 * and calls from other threads are posted to it.
 */
package com.tencent.hybrid.jsbridge.plugin;

import android.os.Looper;

import com.tencent.hybrid.HybridManagerAccess;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall;

import java.lang.ref.WeakReference;

public abstract class MainThreadActionPlugin
  extends ActionPlugin
{
  protected abstract void doHandleJsBridgeRequest(HybridWebView paramHybridWebView, JsBridgeCall paramJsBridgeCall);
  
  @Override
  public boolean handleAction(final HybridWebView paramHybridWebView, final JsBridgeCall paramJsBridgeCall)
  {
    if (Looper.myLooper() != Looper.getMainLooper())
    {
      // The posted task holds the view weakly, so if the view is collected before the task runs,
      // the request is dropped without notice.
      final WeakReference localWeakReference = new WeakReference(paramHybridWebView);
      HybridManagerAccess.getThreadHelper().postToMainThread(new Runnable()
      {
        @Override
        public void run()
        {
          if (localWeakReference.get() != null) {
            MainThreadActionPlugin.this.doHandleJsBridgeRequest((HybridWebView)localWeakReference.get(), paramJsBridgeCall);
          }
        }
      });
      // True is returned before the request has actually run.
      return true;
    }
    doHandleJsBridgeRequest(paramHybridWebView, paramJsBridgeCall);
    return true;
  }
}
