/*
 * Operations the Drawee delegate needs from its view: attaching the holder, checking attach state,
 * and building cache-level requests for the first-frame cache check.
 */
package com.tencent.qqlive.imagelib.inject.drawee;

import com.facebook.imagepipeline.request.ImageRequest;
import com.tencent.qqlive.imagelib.inject.base.image_delegate.IImageRequestView;

public interface DraweeImageView extends IImageRequestView{

    /**
     * 确保holder处于attach状态
     */
    void ensureHolderAttached();

    /**
     * view是否被attach过
     */
    boolean isAttached();

    /**
     * 通过url和加载级别生成对应的图片请求
     */
    ImageRequest getImageRequest(String url, ImageRequest.RequestLevel level);

}
