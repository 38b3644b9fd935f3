// Stand-in for the vendor's update SDK (not served): the context its services run in, the process's application.
package com.huawei.updatesdk.sdk.service.context;

import android.content.Context;

import com.tencent.base.AppContext;

public final class ServiceProvider {
    private static final ServiceProvider INSTANCE = new ServiceProvider();

    public static ServiceProvider getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContext.getContext();
    }
}
