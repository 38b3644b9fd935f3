package com.tencent.dorlevel.av.listener;

import com.tencent.dorlevel.av.controller.data.VideoInfo;


public interface OnVipPlayerStateChangeListener {
    void onPermissionTimeout();

    void receiveVideoInfo(VideoInfo videoInfo);
}
