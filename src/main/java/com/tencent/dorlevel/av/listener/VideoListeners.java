package com.tencent.dorlevel.av.listener;

/**
 * @see VideoUiChangedListener
 * @see VideoUserActionListener
 * @see VideoWangkaListener
 */
public interface VideoListeners extends VideoUiChangedListener, VideoUserActionListener,
        VideoWangkaListener {
}
