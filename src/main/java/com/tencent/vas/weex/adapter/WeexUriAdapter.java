/*
 * Rewrites resource URIs for Weex pages whose bundle URL uses the file scheme. In that case http
 * and https URIs pass through unchanged. URIs without a scheme get http, so a scheme-relative
 * address starting with two slashes becomes an http address instead of going to the default
 * rewriting.
 */
package com.tencent.vas.weex.adapter;

import android.net.Uri;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.adapter.DefaultUriAdapter;
import com.tencent.vas.weex.WeexLog;

public class WeexUriAdapter extends DefaultUriAdapter {
    private static final String TAG = "WeexUriAdapter";


    @Override
    @NonNull
    public Uri rewrite(WXSDKInstance instance, String type, Uri uri) {
        WeexLog.d(TAG, "WeexUriAdapter start uri=" + uri.toString());
        //只是在assets协议下才进行重写,部分weex图片地址写成//开头
        Uri bundleUrl = Uri.parse(instance.getBundleUrl());
        if(bundleUrl != null && TextUtils.equals(bundleUrl.getScheme(), "file")){
            final String urlScheme = uri.getScheme();
            if(TextUtils.equals(urlScheme, "http") || TextUtils.equals(urlScheme, "https")){
                return uri;
            }else if(uri.isRelative()){
                //网络协议优先
                Uri rewriteUri = uri.buildUpon().scheme("http").build();
                WeexLog.d(TAG, "WeexUriAdapter rewriteUri=" + rewriteUri.toString());
                return rewriteUri;
            }
        }
        // Bundles with any other scheme, and file bundles whose URI has some other scheme, use the
        // default rewriting.
        return super.rewrite(instance, type, uri);
    }
}
