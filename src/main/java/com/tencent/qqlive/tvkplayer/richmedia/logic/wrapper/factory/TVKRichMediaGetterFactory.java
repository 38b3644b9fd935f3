/*
 * Chooses the getter implementation from the request type in the wrapper param. Type 1 gives a
 * TVKObjectRecognitionInfoGetter bound to the given looper, and any other type returns null.
 */
package com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper.factory;

import android.os.Looper;

import com.tencent.qqlive.tvkplayer.richmedia.logic.getter.ITVKRichMediaInfoGetter;
import com.tencent.qqlive.tvkplayer.richmedia.logic.getter.TVKObjectRecognitionInfoGetter;
import com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper.TVKRichMediaGetterWrapperParam;

/**
 * 视频信息获取器工厂类
 */

public class TVKRichMediaGetterFactory {

    /**
     * 根据类型，创建不同的信息获取器
     */
    public static ITVKRichMediaInfoGetter createRichMediaInfoGetter(TVKRichMediaGetterWrapperParam param, Looper looper) {
        ITVKRichMediaInfoGetter richMediaInfoGetter = null;
        // The param must carry request info; its type decides which getter is built.
        switch (param.getRichMediaRequestInfo().getRichMediaType()) {
            case 1:
                richMediaInfoGetter = new TVKObjectRecognitionInfoGetter(looper);
                break;
            default:
        }
        return richMediaInfoGetter;
    }
}
