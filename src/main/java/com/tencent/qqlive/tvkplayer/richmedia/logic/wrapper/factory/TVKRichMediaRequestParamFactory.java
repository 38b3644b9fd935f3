/*
 * Builds the typed getter request param from the wrapper param, chosen by request type. Type 1
 * delegates to TVKObjectRecognitionInfoGetterRequestCreator, and any other type returns null.
 * TVKRichMediaGetterWrapper calls this before creating the getter, so the request param is built
 * first.
 */
package com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper.factory;

import com.tencent.qqlive.tvkplayer.richmedia.logic.request.TVKRichMediaInfoGetterRequestParam;
import com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper.TVKRichMediaGetterWrapperParam;
import com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper.requestcreator.TVKObjectRecognitionInfoGetterRequestCreator;

/**
 * getter 请求参数创建工厂类
 */

public class TVKRichMediaRequestParamFactory {

    public static TVKRichMediaInfoGetterRequestParam createGetterRequestParam(TVKRichMediaGetterWrapperParam param) throws IllegalArgumentException {
        TVKRichMediaInfoGetterRequestParam getterRequestParam = null;
        switch (param.getRichMediaRequestInfo().getRichMediaType()) {
            case 1:
                getterRequestParam = TVKObjectRecognitionInfoGetterRequestCreator.createObjectRecognitionRequestParam(param);
                break;
            default:
                break;
        }
        return getterRequestParam;
    }
}
