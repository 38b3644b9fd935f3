package com.tencent.qqlive.toast;

/**
 * Shows a toast; the int overloads take a string resource id.
 */
public interface IToaster {
    void showToastShort(String msg);

    void showToastLong(String msg);

    void showToastShort(int resID);

    void showToastLong(int resID);
}
