// Stand-in for the vendor's update SDK (not served; its app store server can't be had): the store's address,
// taken from the setting "updatesdk.store.url" and pointing at this machine when unset.
package com.huawei.updatesdk.service.session;

public final class UrlProvider {
    private static final UrlProvider INSTANCE = new UrlProvider();

    public static UrlProvider getInstance() {
        return INSTANCE;
    }

    public String getDefaultStoreUrl() {
        return System.getProperty("updatesdk.store.url", "http://localhost/updatesdk/query");
    }
}
