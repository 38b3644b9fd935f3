// Stand-in for the Weex SDK (pre-0.19 API; not served): the default URI adapter, which resolves a
// page's relative resource address against its bundle's address.
package com.taobao.weex.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.taobao.weex.WXSDKInstance;

public class DefaultUriAdapter {
    public Uri rewrite(WXSDKInstance instance, String type, Uri uri) {
        String bundleUrl = instance.getBundleUrl();
        if (TextUtils.isEmpty(bundleUrl) || !uri.isRelative()) {
            return uri;
        }
        return Uri.parse(java.net.URI.create(bundleUrl).resolve(uri.toString()).toString());
    }
}
