/*
 * Contract for listeners that also want animated results: ImageCacheManager reads its decode
 * options before building a request and later hands it the AnimatedImageResult.
 */
package com.tencent.qqlive.imagelib.imagecache;

import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.common.ImageDecodeOptions;

public interface ImageCacheAnimImageListener extends ImageCacheRequestListener {
    /**
     * 如果返回为null, 则使用默认配置
     */
    ImageDecodeOptions getImageDecodeOptions();

    /**
     * 请求完成
     * @param imageResult 图片
     * @param imageUrl 图片的url
     */
    void requestAnimImageCompleted(AnimatedImageResult imageResult, String imageUrl);
}
