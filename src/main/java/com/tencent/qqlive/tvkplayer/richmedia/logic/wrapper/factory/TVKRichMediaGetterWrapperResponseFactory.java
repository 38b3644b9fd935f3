/*
 * Converts a getter response into the response the wrapper hands to its listener. It switches on
 * the type the response reports, and for type 1 it delegates to
 * TVKObjectRecognitionWrapperResponseCreator. Any other type returns null.
 */
package com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper.factory;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.richmedia.logic.response.TVKObjectRecognitionInfoGetterResponse;
import com.tencent.qqlive.tvkplayer.richmedia.logic.response.TVKRichMediaInfoGetterResponse;
import com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper.TVKRichMediaGetterWrapperResponse;
import com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper.responsecreator.TVKObjectRecognitionWrapperResponseCreator;

/**
 * 视频包装回包工厂类
 */
public class TVKRichMediaGetterWrapperResponseFactory {

    /**
     * 通过getter回包，生成外层使用的回包
     */
    @NonNull
    public static TVKRichMediaGetterWrapperResponse createRichMediaGetterWrapperResponse(TVKRichMediaInfoGetterResponse getterResponse) {
        TVKRichMediaGetterWrapperResponse wrapperResponse = null;
        switch (getterResponse.getRichMediaGetterType()) {
            case 1:
                // The cast depends on type 1 being what TVKObjectRecognitionInfoGetterResponse
                // reports about itself.
                wrapperResponse = TVKObjectRecognitionWrapperResponseCreator.creatObjectRecognitionWrapperResponse((TVKObjectRecognitionInfoGetterResponse) getterResponse);
                break;
            default:
                break;
        }
        // Any other type leaves wrapperResponse null, and null is what gets returned.
        return wrapperResponse;
    }
}
