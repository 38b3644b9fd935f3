/*
 * Shows short or long toasts, from a message string or a resource id, by delegating to the toaster
 * returned by ToastConfig.getToaster(). When no toaster is set, each call does nothing.
 */
package com.tencent.qqlive.toast;

public class ToastUtil {

    public static void showToastShort(String msg) {
        IToaster toaster = ToastConfig.getToaster();
        if (toaster != null) {
            toaster.showToastShort(msg);
        }
    }

    public static void showToastLong(String msg) {
        IToaster toaster = ToastConfig.getToaster();
        if (toaster != null) {
            toaster.showToastLong(msg);
        }
    }

    public static void showToastShort(int resID) {
        IToaster toaster = ToastConfig.getToaster();
        if (toaster != null) {
            toaster.showToastShort(resID);
        }
    }

    public static void showToastLong(int resID) {
        IToaster toaster = ToastConfig.getToaster();
        if (toaster != null) {
            toaster.showToastLong(resID);
        }
    }
}
