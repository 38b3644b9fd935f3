package com.tencent.qqlive.imagelib.inject.base.image_delegate;

/** A view that can be handed an image request from outside, as the first-frame delegate does. */
public interface IImageRequestView {
    void submitImgRequestExternal(DefaultImageRequestInfo requestInfo);
}
