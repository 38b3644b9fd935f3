/*
 * Loads the native "keepalive" library when the class is first used. It passes the component, lock
 * file path and this app's uid to the native keepAlive method.
 */
package com.tencent.dorlevel.keepalive.impl;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.dorlevel.keepalive.IKeepAlive;
import com.tencent.dorlevel.keepalive.KeepAliveParams;

public class KeepAliveNativeImpl implements IKeepAlive {

    static {
        System.loadLibrary("keepalive");
    }

    @Override
    public void keepAlive(Context context, KeepAliveParams params) {
        // A null params skips the native call entirely.
        if (params != null) {
            keepAlive(params.mComponent, params.mLockFilePath, getUid(context));
        }
    }

    /**
     * Looks up this package's uid and returns -1 if the lookup throws.
     */
    private int getUid(Context context) {
        PackageManager pkgManager = context.getPackageManager();
        int uid = -1;
        try {
            uid = pkgManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).uid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uid;
    }

    private native void keepAlive(String component, String lockFilePath, int uid);
}
