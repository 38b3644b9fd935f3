/*
 * Runs messages on the given Looper's thread and passes each one to a callback it reaches only
 * through a WeakReference. Once the callback has been garbage collected, incoming messages are
 * dropped without notice.
 */
package com.tencent.dorlevel.report.db;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.caster.lib.StringOptimizer;

import java.lang.ref.WeakReference;

/**
 * Handler that holds its callback only weakly and forwards messages while the callback is alive.
 */
public class WeakCallbackHandler extends Handler {
    private WeakReference<Handler.Callback> callbackRef;

    public WeakCallbackHandler(Looper looper,Callback callback){
        super(looper);
        callbackRef = new WeakReference<>(callback);
    }


    @Override
    public void handleMessage(Message msg) {
        // The reference is read once into a local so the null check and the call see the same
        // object.
        Handler.Callback callback = callbackRef.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }

    @Override
    public String toString() {
      StringBuilder sb = StringOptimizer.obtainStringBuilder();
      Handler.Callback callback = callbackRef.get();
      // Yields "WH" followed by the callback's own toString, or "WHNone callback" after
      // collection.
      sb.append("WH")
        .append(callback != null ? callback.toString() : "None callback");
      StringOptimizer.recycleStringBuilder(sb);
      return sb.toString();
    }
}
