/*
 * Carries a TVKRichMediaResponseInfo from the wrapper to its listener. The response factory builds
 * one from a getter response, and TVKRichMediaGetterWrapper passes it to
 * onRichMediaInfoGetterWrapperResponse.
 */
package com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.richmedia.responseinfo.TVKRichMediaResponseInfo;

/**
 * 视频信息获取器，回包类
 */

public class TVKRichMediaGetterWrapperResponse {

    private TVKRichMediaResponseInfo mRichMediaResponseInfo;


    public TVKRichMediaResponseInfo getRichMediaResponseInfo() {
        return mRichMediaResponseInfo;
    }

    public void setRichMediaResponseInfo(TVKRichMediaResponseInfo richMediaResponseInfo) {
        this.mRichMediaResponseInfo = richMediaResponseInfo;
    }

    @NonNull
    @Override
    public String toString() {
        // Takes a builder from the StringOptimizer pool instead of allocating a new one.
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("richMediaResponseInfo + ").append(getRichMediaResponseInfo());
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }


}
