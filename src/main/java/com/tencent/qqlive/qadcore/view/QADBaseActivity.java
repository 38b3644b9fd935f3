/*
 * Base activity that registers itself with the shared service handler from onCreate until
 * onDestroy, reports resume and stop as front and background switches, and can replace its window
 * manager field with a proxy. With the proxy in place, getSystemService still returns the original
 * manager, so only the activity's internal field goes through the proxy.
 */
package com.tencent.qqlive.qadcore.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.WindowManagerProxyUtils;
import com.tencent.qqlive.utils.QQLiveDebug;

import java.lang.reflect.Field;

public class QADBaseActivity extends FragmentActivity {

    private boolean fixBadToken = false;
    private WindowManager oriWindowManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QADUtilsConfig.getServiceHandler().putActivity(this);
        QADUtilsConfig.getServiceHandler().setPageId(this);
        if (fixBadTokenExceptionEnable()) {
            fixBadTokenException();
        }
    }

    private void fixBadTokenException() {
        // 用代理替换Activity内部的mWindowManager
        oriWindowManager = getWindowManager();
        try {
            // Set before the reflection runs, so if the field lookup fails the flag is still true
            // and getSystemService returns the captured manager, which the activity then still
            // uses.
            fixBadToken = true;
            Field field = Activity.class.getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(this, WindowManagerProxyUtils.generateWindowManagerProxy(oriWindowManager));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    protected boolean fixBadTokenExceptionEnable() {
        return QADUtilsConfig.getServiceHandler().isBadTokenAppConfigEnable();
    }

    @Override
    public Object getSystemService(@NonNull String name) {
        if (Context.WINDOW_SERVICE.equals(name) && fixBadToken) {
            // 已替换为代理时，这里返回原始的WindowManager
            return oriWindowManager;
        }
        return super.getSystemService(name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QADUtilsConfig.getServiceHandler().removeActivity(this);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        try {
            super.setRequestedOrientation(requestedOrientation);
        } catch (IllegalStateException e) {
            // A rejected orientation falls back to matching the activity behind; the error is
            // logged only in debug builds.
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
            if (QQLiveDebug.isDebug()) {
                QAdLog.e(this.getClass().getSimpleName(), e);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume and stop is reported, so the handler sees each switch to the front and to
        // the background.
        QADUtilsConfig.getServiceHandler().onAdSwitchFront();
    }

    @Override
    protected void onStop() {
        super.onStop();
        QADUtilsConfig.getServiceHandler().onAdSwitchBackground();
    }
}
