package com.tencent.qqlive.imagelib.inject.base.image_delegate;

import com.tencent.qqlive.imagelib.inject.base.schedule.RequestLevel;

public interface ImageRequestInfo {
    String getImgUrl();

    RequestLevel getRequestLevel();

    Object getContext();
}
