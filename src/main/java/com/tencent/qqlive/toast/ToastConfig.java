package com.tencent.qqlive.toast;

import android.widget.Toast;

import com.tencent.qqlive.utils.UtilsConfig;

/**
 * The toaster ToastUtil uses: Android's Toast on the application context.
 */
public class ToastConfig {
    private static final IToaster sToaster = new IToaster() {
        @Override
        public void showToastShort(String msg) {
            Toast.makeText(UtilsConfig.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showToastLong(String msg) {
            Toast.makeText(UtilsConfig.getAppContext(), msg, Toast.LENGTH_LONG).show();
        }

        @Override
        public void showToastShort(int resID) {
            Toast.makeText(UtilsConfig.getAppContext(), resID, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showToastLong(int resID) {
            Toast.makeText(UtilsConfig.getAppContext(), resID, Toast.LENGTH_LONG).show();
        }
    };

    public static IToaster getToaster() {
        return sToaster;
    }
}
