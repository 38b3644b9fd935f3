/*
 * Swaps the handler inside a Toast's private mTN object for a SafeHandler that wraps the original,
 * and does so on API level 25 only. The static block looks up the two private fields once and
 * makes them accessible. safe() then reads mTN from the given toast, reads its mHandler, and
 * writes the wrapper back into that field. Any reflection failure is logged and leaves the toast
 * as it was.
 */
package com.tencent.dorlevel.widget.toast;

import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.utils.handler.SafeHandler;

import java.lang.reflect.Field;

public final class SafeToastUtil {
    public static final SafeToastUtil INSTANCE = new SafeToastUtil();
    private static final String TAG = "SafeToastUtil";
    /**
     * Both fields stay null on other API levels or if the lookup fails, and then safe() changes
     * nothing.
     */
    private static Field tnField;
    private static Field tnHandlerField;

    private SafeToastUtil() {
    }

    static {
        if (Build.VERSION.SDK_INT == 25) {
            try {
                tnField = Toast.class.getDeclaredField("mTN");
                Field field = tnField;
                if (field != null) {
                    field.setAccessible(true);
                }
                Class<?> type = tnField != null ? tnField.getType() : null;
                tnHandlerField = type != null ? type.getDeclaredField("mHandler") : null;
                field = tnHandlerField;
                if (field != null) {
                    field.setAccessible(true);
                }
            } catch (Exception e) {
                LogUtil.INSTANCE.e(TAG, "initialize failed: " + e.getMessage());
            }
        }
    }

    public final void safe(Toast toast) {
        if (Build.VERSION.SDK_INT == 25) {
            try {
                Field field = tnField;
                // If the toast is null, reading this instance field throws, and the catch below
                // logs the error.
                Object tnObject = field != null ? field.get(toast) : null;
                field = tnHandlerField;
                Object handlerObject = field != null ? field.get(tnObject) : null;
                // Any value that is not a Handler, including null, skips the swap.
                if (!(handlerObject instanceof Handler)) {
                    handlerObject = null;
                }
                Handler handler = (Handler) handlerObject;
                if (handler != null) {
                    Field it = tnHandlerField;
                    if (it != null) {
                        it.set(tnObject, new SafeHandler(handler));
                    }
                }
            } catch (Exception e) {
                LogUtil.INSTANCE.e(TAG, "safe error: " + e.getMessage());
            }
        }
    }
}
