/*
 * Thin subclass that passes its constructor arguments unchanged to AdCoreMraidWebView and adds no
 * behaviour.
 */
package com.tencent.ads.mraid;

import android.content.Context;

import com.tencent.adcore.js.AdCoreJsBridge;
import com.tencent.adcore.mraid.AdCoreMraidWebView;

public class MraidWebView extends AdCoreMraidWebView {
    public MraidWebView(Context context, boolean isShowFloat, AdCoreJsBridge bridge) {
        super(context, isShowFloat, bridge);
    }
}
